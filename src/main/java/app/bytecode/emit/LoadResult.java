package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** FlatBuffers table: a title, three longs, width, height and a label. */
public final class LoadResult extends com.google.flatbuffers.Table {
  /**
   * Reads the root table of a finished buffer, starting at the buffer's current position.
   */
  public static LoadResult root(ByteBuffer _bb) {
    return root(_bb, new LoadResult());
  }
  public static LoadResult root(ByteBuffer _bb, LoadResult obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The first four bytes hold the table's offset relative to that position, so position 0 with a
    // stored 12 puts the table at byte 12. FlatBuffers data is little-endian, so the byte order is
    // set before reading.
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }
  public LoadResult init(int _i, ByteBuffer _bb) {
    bb_pos = _i; bb = _bb; return this; }

  /**
   * Field slot n is looked up at vtable offset 4 + 2n, so time in slot 2 is at 8. A missing field
   * reads as 0 or null, the same defaults the add methods pass.
   */
  public long getTime() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getDuration() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getTotal() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public int getWidth() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int getHeight() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public String getLabel() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public String getTitle() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }

  public static int createLoadResult(com.google.flatbuffers.FlatBufferBuilder builder, int title, 
      long total, long time, long duration, int width, int height, int labelOffset) {
    // Seven slots, 0 to 6. Longs go in first and 4-byte values after them to keep padding small.
    // The add order does not change which slot a value lands in. Title and label must be offsets
    // already built in this builder before startTable.
    builder.startTable(7);
    addLong3(builder, duration);
    addLong2(builder, time);
    addLong1(builder, total);
    addHealth(builder, labelOffset);
    addInt5(builder, height);
    addInt4(builder, width);
    addInt0(builder, title);
    return endLoadResult(builder);
  }

  public static void addInt0(com.google.flatbuffers.FlatBufferBuilder builder, int title) { builder.addOffset(0, title, 0); }
  public static void addLong1(com.google.flatbuffers.FlatBufferBuilder builder, long total) { builder.addLong(1, total, 0L); }
  public static void addLong2(com.google.flatbuffers.FlatBufferBuilder builder, long time) { builder.addLong(2, time, 0L); }
  public static void addLong3(com.google.flatbuffers.FlatBufferBuilder builder, long duration) { builder.addLong(3, duration, 0L); }
  public static void addInt4(com.google.flatbuffers.FlatBufferBuilder builder, int width) { builder.addInt(4, width, 0); }
  public static void addInt5(com.google.flatbuffers.FlatBufferBuilder builder, int height) { builder.addInt(5, height, 0); }
  public static void addHealth(com.google.flatbuffers.FlatBufferBuilder builder, int labelOffset) { builder.addOffset(6, labelOffset, 0); }
  public static int endLoadResult(com.google.flatbuffers.FlatBufferBuilder builder) {
    return builder.endTable();
  }
}
