package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** FlatBuffers table with two float vectors, a stamp and a name. */
public final class FreqMath extends com.google.flatbuffers.Table {
  public static FreqMath root(ByteBuffer _bb) {
    return root(_bb, new FreqMath());
  }
  public static FreqMath root(ByteBuffer _bb, FreqMath obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The stored first int is the table's offset relative to the current position, read in
    // little-endian order.
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }
  public FreqMath init(int _i, ByteBuffer _bb) {
    bb_pos = _i; bb = _bb; return this; }

  public long getStamp() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public int getValueCount() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  /**
   * Element j is a 4-byte float at __vector(o) + j * 4, valid for j in 0..getValueCount() - 1.
   * With no vector, every read gives 0.
   */
  public float getValueAt(int j) { int o = __offset(4); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
  public int getCount() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public String getName() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Valid for j in 0..getCount() - 1, with 4 bytes per element.
   */
  public float getSampleAt(int j) { int o = __offset(6); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }

  public static int createfreq_pkg(com.google.flatbuffers.FlatBufferBuilder builder, int countOffset, int valueCountOffset, long stamp, int nameOffset) {
    // Four slots. The long stamp goes in first for alignment, then the three offsets, which must
    // be finished before startTable.
    builder.startTable(4);
    addLong2(builder, stamp);
    addInt3(builder, nameOffset);
    addInt1(builder, valueCountOffset);
    addInt0(builder, countOffset);
    return endfreq_pkg(builder);
  }

  public static void addInt0(com.google.flatbuffers.FlatBufferBuilder builder, int countOffset) { builder.addOffset(0, countOffset, 0); }
  public static void addInt1(com.google.flatbuffers.FlatBufferBuilder builder, int valueCountOffset) { builder.addOffset(1, valueCountOffset, 0); }
  public static void addLong2(com.google.flatbuffers.FlatBufferBuilder builder, long stamp) { builder.addLong(2, stamp, 0L); }
  public static void addInt3(com.google.flatbuffers.FlatBufferBuilder builder, int nameOffset) { builder.addOffset(3, nameOffset, 0); }
  public static int createFloat2(com.google.flatbuffers.FlatBufferBuilder builder, float[] data) {
    // Floats are added last to first because the builder writes backwards, which leaves data[0] at
    // index 0. An empty array gives a zero-length vector.
    builder.startVector(4, data.length, 4); 
    for (int i = data.length - 1; i >= 0; i--) {builder.addFloat(data[i]);}
    return builder.endVector();
  }

  public static int endfreq_pkg(com.google.flatbuffers.FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static int createFloat1(com.google.flatbuffers.FlatBufferBuilder builder, float[] data) {
    builder.startVector(4, data.length, 4); 
    for (int i = data.length - 1; i >= 0; i--) {builder.addFloat(data[i]);}
    return builder.endVector();
  }
}
