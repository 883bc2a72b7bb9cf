package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Helpers for building and reading a 13-slot table. Each add call passes a slot index, the value,
 * and a zero that matches the getters' fallback when the slot is absent.
 */
public final class Record3 extends Table {
  public static void addValue(FlatBufferBuilder builder, int _value) {
    builder.addOffset(12, _value, 0);
  }

  public static int endObject(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  // Builds a complete 13-slot table and returns its offset.
  public static int create(FlatBufferBuilder builder,
                             int size, 
                             int count,
                             double amount,
                             double total,
                             double flag,
                             float weight,
                             float ratio,
                             byte score,
                             int index,
                             float _slot,
                             int id,
                             long value,
                             int note) {
    // The 13 here must stay above the highest slot written below (12, from addValue).
    builder.startTable(13);
    // Widest values go first: the four 8-byte slots, then the eight 4-byte slots, then the single
    // byte. Keep a new field within its width group.
    addTotal(builder, value);
    // Parameter names do not follow slot names. Each argument's slot comes from the add call it is
    // passed to: flag goes to slot 4 here.
    addAmount(builder, flag);
    addLimit(builder, total);
    addRate(builder, amount);
    addValue(builder, note);
    addSlot(builder, id);
    addWeight(builder, _slot);
    addIndex(builder, index);
    addScore(builder, ratio);
    addRatio(builder, weight);
    addSize(builder, count);
    addCount(builder, size);
    addFlag(builder, score);

    // Returns the offset of the finished table. Every slot add has to come before this call.
    return endObject(builder);
  }

  public static Record3 getRootAs(ByteBuffer _bb) {
    // Allocates a fresh reader on each call. Pass an existing one to the other overload to reuse
    // it.
    return getRootAs(_bb, new Record3());
  }

  // The root table offset is stored little-endian at the buffer's current position.
  public static Record3 getRootAs(ByteBuffer _bb, Record3 obj) {
    // This sets the byte order on the caller's buffer too, and the order stays changed after
    // return.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The stored offset is relative to the position. With position 16 holding 24, the table starts
    // at 40.
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public static void addFlag(FlatBufferBuilder builder, byte _flag) {
    builder.addByte(7, _flag, 0);
  }

  public static void addRate(FlatBufferBuilder builder, double _rate) {
    builder.addDouble(2, _rate, 0.0);
  }

  public static void addRatio(FlatBufferBuilder builder, float _ratio) {
    builder.addFloat(5, _ratio, 0.0);
  }

  public static void addCount(FlatBufferBuilder builder, int _count) {
    builder.addInt(0, _count, 0);
  }

  public static void addTotal(FlatBufferBuilder builder, long _total) {
    builder.addLong(11, _total, 0L);
  }

  public static void addAmount(FlatBufferBuilder builder, double _amount) {
    builder.addDouble(4, _amount, 0.0);
  }

  public static void addWeight(FlatBufferBuilder builder, float _weight) {
    builder.addFloat(9, _weight, 0.0);
  }

  public static void addIndex(FlatBufferBuilder builder, int _index) {
    builder.addInt(8, _index, 0);
  }

  public static void addSlot(FlatBufferBuilder builder, int _slot) {
    builder.addOffset(10, _slot, 0);
  }

  public static void addLimit(FlatBufferBuilder builder, double _limit) {
    builder.addDouble(3, _limit, 0.0);
  }

  public static void addScore(FlatBufferBuilder builder, float _score) {
    builder.addFloat(6, _score, 0.0);
  }

  public static void addSize(FlatBufferBuilder builder, int _size) {
    builder.addOffset(1, _size, 0);
  }

  // Points this table at the given position in the buffer.
  public Record3 init(int _i, ByteBuffer _buffer) {
    // Reads below are relative to this position, so it must be a table start inside the buffer.
    bb_pos = _i;
    bb = _buffer;
    return this;
  }

  public String getName() {
    // The field offsets used by the getters are even numbers from 4 to 28, one for each of the 13
    // slots.
    int o = this.__offset(6);
    // A zero lookup means the field is absent, so this returns null without touching the buffer.
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public int getLimit() {
    int o = this.__offset(20);
    return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
  }

  public double getIndex() {
    int o = this.__offset(8);
    return o != 0 ? this.bb.getDouble(o + this.bb_pos) : 0.0;
  }

  public double getNote() {
    int o = this.__offset(10);
    return o != 0 ? this.bb.getDouble(o + this.bb_pos) : 0.0;
  }

  public long getRate() {
    int o = this.__offset(26);
    return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
  }

  public double getFlag() {
    int o = this.__offset(12);
    return o != 0 ? this.bb.getDouble(o + this.bb_pos) : 0.0;
  }

  public float getCount() {
    int o = this.__offset(14);
    return o != 0 ? this.bb.getFloat(o + this.bb_pos) : 0.0F;
  }

  public float getAmount() {
    int o = this.__offset(16);
    return o != 0 ? this.bb.getFloat(o + this.bb_pos) : 0.0F;
  }

  public byte getWeight() {
    int o = this.__offset(18);
    return o != 0 ? this.bb.get(o + this.bb_pos) : (byte) 0;
  }

  public String getVersion() {
    int o = this.__offset(28);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public float getId() {
    int o = this.__offset(22);
    return o != 0 ? this.bb.getFloat(o + this.bb_pos) : 0.0F;
  }

  public String getMode() {
    int o = this.__offset(24);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public int getRatio() {
    int o = this.__offset(4);
    return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
  }
}
