/*
 * Builds a four-slot table: writeAll opens it, fills slot 0 with an offset to an already finished
 * object, slots 1 and 2 with ints and slot 3 with a boolean, then end closes it and returns the
 * table's offset.
 */
package app.codec.writer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class BoolWriters extends Table {

  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int writeAll(
      FlatBufferBuilder builder,
      int offset0, /* offset 4 */
      int int1, /* offset 6 */
      int int2, /* offset 8 */
      boolean flag3 /* offset 10 */
  ) {
    builder.startTable(4);
    addIntSlot2(builder, int2);
    addIntSlot1(builder, int1);
    addIntSlot0(builder, offset0);
    // The boolean goes in last because wider fields are added first, which keeps alignment padding
    // small.
    addBoolSlot3(builder, flag3);
    return end(builder);
  }

  public static void addBoolSlot3(FlatBufferBuilder builder, boolean arg) {
    builder.addBoolean(3, arg, false);
  }

  public static void addIntSlot2(FlatBufferBuilder builder, int arg) {
    builder.addInt(2, arg, 0);
  }

  public static void addIntSlot1(FlatBufferBuilder builder, int arg) {
    builder.addInt(1, arg, 0);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int arg) {
    builder.addOffset(0, arg, 0);
  }
}
