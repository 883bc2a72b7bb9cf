/*
 * Writes and reads one FlatBuffers table of stream metrics: numeric fields plus one string.
 * getRootAsFileDao places a view on a finished buffer, and each accessor finds its field through
 * the table's vtable. createFileDao writes the same nine slots through the static add methods. On
 * the reading side, a field the writer left out comes back as 0, or as null for the string.
 */
package app.bytecode.emit;

import java.nio.ByteBuffer;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FileDao extends Table {
  public static FileDao getRootAsFileDao(ByteBuffer _bb) { return getRootAsFileDao(_bb, new FileDao()); }
  /**
   * Switches the caller's buffer to little-endian and reads the root offset at its current
   * position; for example, with position 0 and a stored int of 12, the table starts at byte 12.
   */
  public static FileDao getRootAsFileDao(ByteBuffer _bb, FileDao obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public FileDao __assign(int _i, ByteBuffer _bb) { __reset(_i, _bb); return this; }

  /**
   * Each vtable offset equals 4 + 2 × slot, so 4 is slot 0 and 16 is slot 6; __offset returns 0
   * when the field is absent, and the accessor then falls back to the default.
   */
  public float sharpnessEnabled() { int o = __offset(4); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float resolution() { int o = __offset(6); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public double dropped() { int o = __offset(8); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public int retransmits() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int rtt() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int fecBlock() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int fecBlockFree() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Offset 20 is slot 8, the slot that addResolutionType writes. A missing string gives null, not
   * an empty string.
   */
  public String resolutionType() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Offset 18 is slot 7, which matches addMinQualityEnabled even though this accessor is declared
   * after the string.
   */
  public long minQualityEnabled() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public static int createFileDao(FlatBufferBuilder builder,
      float sharpnessEnabled,
      float resolution,
      double dropped,
      int retransmits,
      int rtt,
      int fecBlock,
      int fecBlockFree,
      long minQualityEnabled,
      int resolutionTypeOffset) {
    // resolutionTypeOffset must come from a string created in this builder before startTable,
    // because FlatBuffers does not allow another object to be built while a table is open.
    builder.startTable(9);
    // Fields are added from widest to narrowest (the long, then the double, then the 4-byte
    // values), which limits padding.
    FileDao.addMinQualityEnabled(builder, minQualityEnabled);
    FileDao.addDropped(builder, dropped);
    FileDao.addResolutionType(builder, resolutionTypeOffset);
    FileDao.addFecBlockFree(builder, fecBlockFree);
    FileDao.addFecBlock(builder, fecBlock);
    FileDao.addRtt(builder, rtt);
    FileDao.addRetransmits(builder, retransmits);
    FileDao.addResolution(builder, resolution);
    FileDao.addSharpnessEnabled(builder, sharpnessEnabled);
    return FileDao.endFileDao(builder);
  }

  public static void addSharpnessEnabled(FlatBufferBuilder builder, float sharpnessEnabled) { builder.addFloat(0, sharpnessEnabled, 0.0); }
  public static void addResolution(FlatBufferBuilder builder, float resolution) { builder.addFloat(1, resolution, 0.0); }
  public static void addDropped(FlatBufferBuilder builder, double dropped) { builder.addDouble(2, dropped, 0.0); }
  public static void addRetransmits(FlatBufferBuilder builder, int retransmits) { builder.addInt(3, retransmits, 0); }
  public static void addRtt(FlatBufferBuilder builder, int rtt) { builder.addInt(4, rtt, 0); }
  public static void addFecBlock(FlatBufferBuilder builder, int fecBlock) { builder.addInt(5, fecBlock, 0); }
  public static void addFecBlockFree(FlatBufferBuilder builder, int fecBlockFree) { builder.addInt(6, fecBlockFree, 0); }
  /**
   * The string is stored as a relative offset; an offset of 0 equals the default and is skipped,
   * so the reader returns null.
   */
  public static void addResolutionType(FlatBufferBuilder builder, int resolutionTypeOffset) { builder.addOffset(8, resolutionTypeOffset, 0); }
  public static void addMinQualityEnabled(FlatBufferBuilder builder, long minQualityEnabled) { builder.addLong(7, minQualityEnabled, 0L); }
  public static int endFileDao(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
