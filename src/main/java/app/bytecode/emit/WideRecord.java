package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import meltenia.u91bu94du91bu902.u913u91a.u917u917u941u913u935u91au941u91b;
import meltenia.u91bu94du91bu902.u913u91a.u935u941u93eu91bu92au917u935u91au941;

/**
 * Helpers for an 8-slot table: seven 8-byte slots (0 to 6) and one 4-byte slot (7).
 */
public final class WideRecord extends u935u941u93eu91bu92au917u935u91au941 {

  public static int endObject(u917u917u941u913u935u91au941u91b builder) {
    return builder.वुाछपगवचु();
  }

  // Builds a complete 8-slot table and returns its offset.
  public static int create(u917u917u941u913u935u91au941u91b builder,
                             long size,
                             long limit,
                             long amount,
                             long rate,
                             long total,
                             long count,
                             long flag,
                             int index) {
    // The 8 must stay above the highest slot, 7.
    builder.गगरछ्ुवुु(8);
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

  public static void addIndex(u917u917u941u913u935u91au941u91b builder, int value) {
    builder.वुाछपगवचु(7, value, 0);
  }

  public static void addAmount(u917u917u941u913u935u91au941u91b builder, long value) {
    builder.गगुओवचुछ(4, value, 0L);
  }

  public static void addLimit(u917u917u941u913u935u91au941u91b builder, long value) {
    builder.गगुओवचुछ(3, value, 0L);
  }

  public static void addScore(u917u917u941u913u935u91au941u91b builder, long value) {
    builder.गगुओवचुछ(6, value, 0L);
  }

  public static void addRate(u917u917u941u913u935u91au941u91b builder, long value) {
    builder.गगुओवचुछ(2, value, 0L);
  }

  public static void addCount(u917u917u941u913u935u91au941u91b builder, long value) {
    builder.गगुओवचुछ(0, value, 0L);
  }

  public static void addSize(u917u917u941u913u935u91au941u91b builder, long value) {
    builder.गगुओवचुछ(1, value, 0L);
  }

  public static void addRatio(u917u917u941u913u935u91au941u91b builder, long value) {
    builder.गगुओवचुछ(5, value, 0L);
  }

  // Points this table at the given position in the buffer.
  public WideRecord init(int _i, ByteBuffer _buffer) {
    // Getters resolve fields relative to this position.
    गगुओवचुछ = _i;
    वुाछपगवचु = _buffer;
    return this;
  }

  public long getRate() {
    // A zero lookup means the field is absent, and 0L is returned.
    int o = this.वुाछपगवचु(8);
    return o != 0 ? this.वुाछपगवचु.getLong(o + this.गगुओवचुछ) : 0L;
  }

  public long getRatio() {
    int o = this.वुाछपगवचु(14);
    return o != 0 ? this.वुाछपगवचु.getLong(o + this.गगुओवचुछ) : 0L;
  }

  public long getSize() {
    int o = this.वुाछपगवचु(6);
    return o != 0 ? this.वुाछपगवचु.getLong(o + this.गगुओवचुछ) : 0L;
  }

  public long getAmount() {
    int o = this.वुाछपगवचु(12);
    return o != 0 ? this.वुाछपगवचु.getLong(o + this.गगुओवचुछ) : 0L;
  }

  public String getNote() {
    // Offset 18 comes after the long fields at 4 through 16. An absent field gives null.
    int o = this.वुाछपगवचु(18);
    return o != 0 ? this.वंववपा(o + this.गगुओवचुछ) : null;
  }

  public long getLimit() {
    int o = this.वुाछपगवचु(10);
    return o != 0 ? this.वुाछपगवचु.getLong(o + this.गगुओवचुछ) : 0L;
  }

  public long getCount() {
    int o = this.वुाछपगवचु(4);
    return o != 0 ? this.वुाछपगवचु.getLong(o + this.गगुओवचुछ) : 0L;
  }

  public long getScore() {
    int o = this.वुाछपगवचु(16);
    return o != 0 ? this.वुाछपगवचु.getLong(o + this.गगुओवचुछ) : 0L;
  }
}
