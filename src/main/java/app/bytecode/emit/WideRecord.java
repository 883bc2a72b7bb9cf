package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Helpers for an 8-slot table: seven 8-byte slots (0 to 6) and one 4-byte slot (7).
 */
public final class WideRecord extends Table {

  public static int endObject(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  // Builds a complete 8-slot table and returns its offset.
  public static int create(FlatBufferBuilder builder,
                             long size,
                             long limit,
                             long amount,
                             long rate,
                             long total,
                             long count,
                             long flag,
                             int index) {
    // The 8 must stay above the highest slot, 7.
    builder.startTable(8);
    // The seven longs are added before the int index, which keeps all 8-byte values ahead of the
    // narrower one.
    addScore(builder, flag);
    // Arguments reach slots through the add call, not the parameter name: size goes to slot 0,
    // limit to 1, amount to 2, rate to 3, total to 4, count to 5, flag to 6.
    addRatio(builder, count);
    addAmount(builder, total);
    addLimit(builder, rate);
    addRate(builder, amount);
    addSize(builder, limit);
    addCount(builder, size);
    addIndex(builder, index);
    return endObject(builder);
  }

  public static WideRecord getRootAs(ByteBuffer _bb) {
    return getRootAs(_bb, new WideRecord());
  }

  // The root table offset is stored little-endian at the buffer's current position.
  public static WideRecord getRootAs(ByteBuffer _bb, WideRecord obj) {
    // This sets the byte order on the caller's buffer too, and the order stays changed after
    // return.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The stored offset is relative to the position. With position 8 holding 12, the table starts
    // at 20.
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public static void addIndex(FlatBufferBuilder builder, int value) {
    builder.addOffset(7, value, 0);
  }

  public static void addAmount(FlatBufferBuilder builder, long value) {
    builder.addLong(4, value, 0L);
  }

  public static void addLimit(FlatBufferBuilder builder, long value) {
    builder.addLong(3, value, 0L);
  }

  public static void addScore(FlatBufferBuilder builder, long value) {
    builder.addLong(6, value, 0L);
  }

  public static void addRate(FlatBufferBuilder builder, long value) {
    builder.addLong(2, value, 0L);
  }

  public static void addCount(FlatBufferBuilder builder, long value) {
    builder.addLong(0, value, 0L);
  }

  public static void addSize(FlatBufferBuilder builder, long value) {
    builder.addLong(1, value, 0L);
  }

  public static void addRatio(FlatBufferBuilder builder, long value) {
    builder.addLong(5, value, 0L);
  }

  // Points this table at the given position in the buffer.
  public WideRecord init(int _i, ByteBuffer _buffer) {
    // Getters resolve fields relative to this position.
    bb_pos = _i;
    bb = _buffer;
    return this;
  }

  public long getRate() {
    // A zero lookup means the field is absent, and 0L is returned.
    int o = this.__offset(8);
    return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
  }

  public long getRatio() {
    int o = this.__offset(14);
    return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
  }

  public long getSize() {
    int o = this.__offset(6);
    return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
  }

  public long getAmount() {
    int o = this.__offset(12);
    return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
  }

  public String getNote() {
    // Offset 18 comes after the long fields at 4 through 16. An absent field gives null.
    int o = this.__offset(18);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public long getLimit() {
    int o = this.__offset(10);
    return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
  }

  public long getCount() {
    int o = this.__offset(4);
    return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
  }

  public long getScore() {
    int o = this.__offset(16);
    return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
  }
}
