package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import meltenia.u91bu94du91bu902.u913u91a.u917u917u941u913u935u91au941u91b;
import meltenia.u91bu94du91bu902.u913u91a.u935u941u93eu91bu92au917u935u91au941;

/**
 * Helpers for building and reading a 13-slot table. Each add call passes a slot index, the value,
 * and a zero that matches the getters' fallback when the slot is absent.
 */
public final class Record3 extends u935u941u93eu91bu92au917u935u91au941 {
  public static void addValue(u917u917u941u913u935u91au941u91b builder, int _value) {
    builder.वुाछपगवचु(12, _value, 0);
  }

  public static int endObject(u917u917u941u913u935u91au941u91b builder) {
    return builder.वुाछपगवचु();
  }

  // Builds a complete 13-slot table and returns its offset.
  public static int create(u917u917u941u913u935u91au941u91b builder,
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
    builder.गगरछ्ुवुु(13);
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

  public static void addFlag(u917u917u941u913u935u91au941u91b builder, byte _flag) {
    builder.गगुओवचुछ(7, _flag, 0);
  }

  public static void addRate(u917u917u941u913u935u91au941u91b builder, double _rate) {
    builder.गगुओवचुछ(2, _rate, 0.0);
  }

  public static void addRatio(u917u917u941u913u935u91au941u91b builder, float _ratio) {
    builder.गगुओवचुछ(5, _ratio, 0.0);
  }

  public static void addCount(u917u917u941u913u935u91au941u91b builder, int _count) {
    builder.गगुओवचुछ(0, _count, 0);
  }

  public static void addTotal(u917u917u941u913u935u91au941u91b builder, long _total) {
    builder.गगुओवचुछ(11, _total, 0L);
  }

  public static void addAmount(u917u917u941u913u935u91au941u91b builder, double _amount) {
    builder.गगुओवचुछ(4, _amount, 0.0);
  }

  public static void addWeight(u917u917u941u913u935u91au941u91b builder, float _weight) {
    builder.गगुओवचुछ(9, _weight, 0.0);
  }

  public static void addIndex(u917u917u941u913u935u91au941u91b builder, int _index) {
    builder.गगुओवचुछ(8, _index, 0);
  }

  public static void addSlot(u917u917u941u913u935u91au941u91b builder, int _slot) {
    builder.वुाछपगवचु(10, _slot, 0);
  }

  public static void addLimit(u917u917u941u913u935u91au941u91b builder, double _limit) {
    builder.गगुओवचुछ(3, _limit, 0.0);
  }

  public static void addScore(u917u917u941u913u935u91au941u91b builder, float _score) {
    builder.गगुओवचुछ(6, _score, 0.0);
  }

  public static void addSize(u917u917u941u913u935u91au941u91b builder, int _size) {
    builder.वुाछपगवचु(1, _size, 0);
  }

  // Points this table at the given position in the buffer.
  public Record3 init(int _i, ByteBuffer _buffer) {
    // Reads below are relative to this position, so it must be a table start inside the buffer.
    गगुओवचुछ = _i;
    वुाछपगवचु = _buffer;
    return this;
  }

  public String getName() {
    // The field offsets used by the getters are even numbers from 4 to 28, one for each of the 13
    // slots.
    int o = this.वुाछपगवचु(6);
    // A zero lookup means the field is absent, so this returns null without touching the buffer.
    return o != 0 ? this.वंववपा(o + this.गगुओवचुछ) : null;
  }

  public int getLimit() {
    int o = this.वुाछपगवचु(20);
    return o != 0 ? this.वुाछपगवचु.getInt(o + this.गगुओवचुछ) : 0;
  }

  public double getIndex() {
    int o = this.वुाछपगवचु(8);
    return o != 0 ? this.वुाछपगवचु.getDouble(o + this.गगुओवचुछ) : 0.0;
  }

  public double getNote() {
    int o = this.वुाछपगवचु(10);
    return o != 0 ? this.वुाछपगवचु.getDouble(o + this.गगुओवचुछ) : 0.0;
  }

  public long getRate() {
    int o = this.वुाछपगवचु(26);
    return o != 0 ? this.वुाछपगवचु.getLong(o + this.गगुओवचुछ) : 0L;
  }

  public double getFlag() {
    int o = this.वुाछपगवचु(12);
    return o != 0 ? this.वुाछपगवचु.getDouble(o + this.गगुओवचुछ) : 0.0;
  }

  public float getCount() {
    int o = this.वुाछपगवचु(14);
    return o != 0 ? this.वुाछपगवचु.getFloat(o + this.गगुओवचुछ) : 0.0F;
  }

  public float getAmount() {
    int o = this.वुाछपगवचु(16);
    return o != 0 ? this.वुाछपगवचु.getFloat(o + this.गगुओवचुछ) : 0.0F;
  }

  public byte getWeight() {
    int o = this.वुाछपगवचु(18);
    return o != 0 ? this.वुाछपगवचु.get(o + this.गगुओवचुछ) : (byte) 0;
  }

  public String getVersion() {
    int o = this.वुाछपगवचु(28);
    return o != 0 ? this.वंववपा(o + this.गगुओवचुछ) : null;
  }

  public float getId() {
    int o = this.वुाछपगवचु(22);
    return o != 0 ? this.वुाछपगवचु.getFloat(o + this.गगुओवचुछ) : 0.0F;
  }

  public String getMode() {
    int o = this.वुाछपगवचु(24);
    return o != 0 ? this.वंववपा(o + this.गगुओवचुछ) : null;
  }

  public int getRatio() {
    int o = this.वुाछपगवचु(4);
    return o != 0 ? this.वुाछपगवचु.getInt(o + this.गगुओवचुछ) : 0;
  }
}
