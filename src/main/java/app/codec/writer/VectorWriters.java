/*
 * Builds an int vector, and a one-slot table whose only field is an offset to an object that is
 * already finished.
 */
package app.codec.writer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class VectorWriters extends Table {

  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int wrapInt(FlatBufferBuilder builder, int offset) {
    builder.startTable(1);
    addIntSlot0(builder, offset);
    return end(builder);
  }

  public static int createIntVector(FlatBufferBuilder builder, int[] values) {
    builder.startVector(4, values.length, 4);
    // The builder fills from the end backward, so adding values from last to first leaves them in
    // array order; {1, 2, 3} reads back as 1, 2, 3.
    for (int i = values.length - 1; i >= 0; i--) {
      builder.addInt(values[i]);
    }
    return builder.endVector();
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int arg) {
    builder.addOffset(0, arg, 0);
  }
}
