/*
 * Reads and writes a four-slot FlatBuffers table holding two strings, a vector of ints and a long.
 * The strings and the vector from createHolder1Vector must be built first, then
 * createIntVectorTable adds their offsets together with the long. getRootAsIntVectorTable wraps a
 * finished buffer for the getters.
 */
package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class IntVectorTable extends Table {

  public static IntVectorTable getRootAsIntVectorTable(ByteBuffer _bb) { return getRootAsIntVectorTable(_bb, new IntVectorTable()); }
  /**
   * Switches the buffer to little-endian and adds the root offset found at its position to that
   * position to locate the table.
   */
  public static IntVectorTable getRootAsIntVectorTable(ByteBuffer _bb, IntVectorTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public IntVectorTable init(int _i, ByteBuffer _bb) { __reset(_i, _bb); return this; }

  public String holder0() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Reads element j as a 4-byte int from the vector's data start. The index is not checked against
   * holder1Length, so callers keep j between 0 and the length minus one.
   */
  public int holder1(int j) { int o = __offset(6); return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0; }
  public int holder1Length() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public long holder2() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String holder3() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }

  public static int createIntVectorTable(FlatBufferBuilder builder,
      int holder0Offset,
      int holder1Offset,
      long holder2,
      int holder3Offset) {
    // The long is added before the three offsets to keep alignment padding small.
    builder.startTable(4);
    IntVectorTable.addHolder2(builder, holder2);
    IntVectorTable.addHolder3(builder, holder3Offset);
    IntVectorTable.addHolder1(builder, holder1Offset);
    IntVectorTable.addHolder0(builder, holder0Offset);
    return IntVectorTable.endIntVectorTable(builder);
  }

  public static void addHolder0(FlatBufferBuilder builder, int holder0Offset) { builder.addOffset(0, holder0Offset, 0); }
  public static void addHolder1(FlatBufferBuilder builder, int holder1Offset) { builder.addOffset(1, holder1Offset, 0); }
  /**
   * Starts a vector of 4-byte elements aligned to 4 and adds them last to first, since the builder
   * fills its buffer from the back. For data {5, 7} it adds 7 then 5, so holder1(0) reads 5; an
   * empty array gives a vector of length 0.
   */
  public static int createHolder1Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addHolder2(FlatBufferBuilder builder, long holder2) { builder.addLong(2, holder2, 0); }
  public static void addHolder3(FlatBufferBuilder builder, int holder3Offset) { builder.addOffset(3, holder3Offset, 0); }
  public static int endIntVectorTable(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
