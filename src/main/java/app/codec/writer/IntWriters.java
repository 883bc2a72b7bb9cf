/*
 * Builds an eight-slot table, either in one call through writeAll or field by field with the add
 * helpers followed by end, which returns the finished table's offset. Slots 0 and 3 hold ints, and
 * the other slots hold offsets to objects that must be finished beforehand, because the builder
 * cannot start a table while another object is still open.
 */
package app.codec.writer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntWriters extends Table {

  public static void addIntSlot4(FlatBufferBuilder builder, int arg) {
    builder.addOffset(4, arg, 0);
  }

  public static void addIntSlot5(FlatBufferBuilder builder, int arg) {
    builder.addOffset(5, arg, 0);
  }

  public static void addIntSlot6(FlatBufferBuilder builder, int arg) {
    builder.addOffset(6, arg, 0);
  }

  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int writeAll(
      FlatBufferBuilder builder,
      int int0, /* offset 4 */
      int offset1, /* offset 6 */
      int offset2, /* offset 8 */
      int int3, /* offset 10 */
      int offset4, /* offset 12 */
      int offset5, /* offset 14 */
      int offset6, /* offset 16 */
      int offset7 /* offset 18 */
  ) {
    // Fields are added from slot 7 down to 0; every value is four bytes wide, so this order adds
    // no padding.
    builder.startTable(8);
    addIntSlot7(builder, offset7);
    addIntSlot6(builder, offset6);
    addIntSlot5(builder, offset5);
    addIntSlot4(builder, offset4);
    addIntSlot3(builder, int3);
    addIntSlot2(builder, offset2);
    addIntSlot1(builder, offset1);
    addIntSlot0(builder, int0);
    return end(builder);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int arg) {
    // A value equal to the default 0 is not written, so the slot stays absent and a reader gets 0
    // from it.
    builder.addInt(0, arg, 0);
  }

  public static void addIntSlot7(FlatBufferBuilder builder, int arg) {
    builder.addOffset(7, arg, 0);
  }

  public static void addIntSlot2(FlatBufferBuilder builder, int arg) {
    builder.addOffset(2, arg, 0);
  }

  public static void addIntSlot3(FlatBufferBuilder builder, int arg) {
    builder.addInt(3, arg, 0);
  }

  public static void addIntSlot1(FlatBufferBuilder builder, int arg) {
    builder.addOffset(1, arg, 0);
  }
}
