/*
 * Builds a three-slot FlatBuffers table and int vectors without reading them back; create puts an
 * offset in slot 0, an int in slot 1 and a byte in slot 2.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordWriter2 extends Table {
  public static void addFlag(FlatBufferBuilder builder, byte flag) {
    builder.addByte(2, flag, 0);
  }

  public static void addCount(FlatBufferBuilder builder, int count) {
    builder.addOffset(0, count, 0);
  }

  // Elements are written back to front, as the builder grows downwards.
  public static int createIntVector(FlatBufferBuilder builder, int[] score) {
    // Element size and alignment are four bytes; an empty array yields a vector of length 0, and
    // endVector writes the length and returns the vector's offset.
    builder.startVector(4, score.length, 4);
    for (int index = score.length - 1; index >= 0; index--) {
      builder.addInt(score[index]);
    }
    return builder.endVector();
  }

  public static int endObject(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int create(FlatBufferBuilder builder, int count, int size, byte flag) {
    builder.startTable(3);
    addSize(builder, size);
    addCount(builder, count);
    addFlag(builder, flag);
    return endObject(builder);
  }

  public static void addSize(FlatBufferBuilder builder, int size) {
    builder.addInt(1, size, 0);
  }
}
