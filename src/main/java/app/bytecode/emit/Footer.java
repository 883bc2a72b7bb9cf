/*
 * Writes a two-slot FlatBuffers table whose slots 0 and 1 both hold builder offsets through
 * addOffset, so each argument must come from the same builder, and a value of 0 leaves that slot
 * out.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Footer extends Table {

  public static int endFooter(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createFooter(FlatBufferBuilder builder, int samplesOffset, int value) {
    builder.startTable(2);
    addIntSlot1(builder, value);
    addIntSlot0(builder, samplesOffset);
    return endFooter(builder);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int value) {
    builder.addOffset(0, value, 0);
  }

  public static void addIntSlot1(FlatBufferBuilder builder, int value) {
    builder.addOffset(1, value, 0);
  }
}
