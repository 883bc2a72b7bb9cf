/*
 * Reads and writes one FlatBuffers table of thirteen slots. fromBuffer wraps a finished buffer,
 * and each get method finds its field through the table's vtable. create and the addField methods
 * append the same slots to a FlatBufferBuilder. Strings and other referenced objects must be built
 * in the builder before create opens the table, and their offsets passed in. With the builder's
 * default settings, zero scalars and zero offsets are left out and read back as 0 or null.
 */
package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class DataRecord extends Table {

  public static DataRecord fromBuffer(ByteBuffer _bb) { return fromBuffer(_bb, new DataRecord()); }
  /**
   * Forces the caller's buffer to little-endian order, reads the root offset stored at the
   * buffer's position and adds that position to find the table. For example, position 8 holding 16
   * puts the table at 24. This overload lets a caller reuse obj rather than allocate a new one.
   */
  public static DataRecord fromBuffer(ByteBuffer _bb, DataRecord obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public DataRecord init(int _i, ByteBuffer _bb) { __reset(_i, _bb); return this; }

  /**
   * Each getter passes a vtable offset equal to 4 plus twice the slot index used by the add
   * methods, so this is slot 0 and getTitle at 12 is slot 4. __offset yields 0 when the slot was
   * not written, so a string reads as null and a number as 0.
   */
  public String getPackageName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public String getAppName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public int getEntryFlags() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public byte getFlags() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public String getTitle() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public String getMimeType() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public int getRevision() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Offset 22 is slot 9. No getter here reads slots 7 and 8 (offsets 18 and 20), which create
   * still writes.
   */
  public long getSize() { int o = __offset(22); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getModifiedTime() { int o = __offset(24); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String getLabel() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public long getLastAccess() { int o = __offset(28); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public static int create(FlatBufferBuilder builder,
      int field0,
      int field1,
      int field2,
      byte field3,
      int field4,
      int field5,
      int field6,
      long field7,
      long field8,
      long field9,
      long field10,
      int field11,
      long field12) {
    // The slot count 13 must cover the highest slot index, 12. Longs go first, then 4-byte values
    // and offsets, and the single byte last, which keeps alignment padding small. Each add call
    // records its own slot, so this order changes layout, not meaning.
    builder.startTable(13);
    DataRecord.addField12(builder, field12);
    DataRecord.addField10(builder, field10);
    DataRecord.addField9(builder, field9);
    DataRecord.addField8(builder, field8);
    DataRecord.addField7(builder, field7);
    DataRecord.addField11(builder, field11);
    DataRecord.addField6(builder, field6);
    DataRecord.addField5(builder, field5);
    DataRecord.addField4(builder, field4);
    DataRecord.addField2(builder, field2);
    DataRecord.addField1(builder, field1);
    DataRecord.addField0(builder, field0);
    DataRecord.addField3(builder, field3);
    return DataRecord.endDataRecord(builder);
  }

  /**
   * Every add passes 0 as the default, so a value equal to 0 is not stored and reads back as the
   * default. Slots 0, 1, 4, 5 and 11 expect offsets returned by earlier builder calls.
   */
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addOffset(0, field0, 0); }
  public static void addField1(FlatBufferBuilder builder, int field1) { builder.addOffset(1, field1, 0); }
  public static void addField2(FlatBufferBuilder builder, int field2) { builder.addInt(2, field2, 0); }
  public static void addField3(FlatBufferBuilder builder, byte field3) { builder.addByte(3, field3, 0); }
  public static void addField4(FlatBufferBuilder builder, int field4) { builder.addOffset(4, field4, 0); }
  public static void addField5(FlatBufferBuilder builder, int field5) { builder.addOffset(5, field5, 0); }
  public static void addField6(FlatBufferBuilder builder, int field6) { builder.addInt(6, field6, 0); }
  public static void addField7(FlatBufferBuilder builder, long field7) { builder.addLong(7, field7, 0); }
  public static void addField8(FlatBufferBuilder builder, long field8) { builder.addLong(8, field8, 0); }
  public static void addField9(FlatBufferBuilder builder, long field9) { builder.addLong(9, field9, 0); }
  public static void addField10(FlatBufferBuilder builder, long field10) { builder.addLong(10, field10, 0); }
  public static void addField11(FlatBufferBuilder builder, int field11) { builder.addOffset(11, field11, 0); }
  public static void addField12(FlatBufferBuilder builder, long field12) { builder.addLong(12, field12, 0); }
  /**
   * Closes the table opened by startTable, writes its vtable and returns the table's offset, which
   * can be passed to the builder's finish or stored in another table.
   */
  public static int endDataRecord(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
