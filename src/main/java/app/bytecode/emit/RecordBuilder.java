/*
 * Builds, but does not read, a seventeen-slot FlatBuffers table. createRecordBuilder opens the
 * table, adds every slot through the add methods, closes it and returns the table offset. Most
 * slots take offsets to objects already finished in the same builder; slot 2 is a plain int, slots
 * 11 and 12 are longs and slot 14 is a byte. createVector packs such offsets into a vector that
 * can fill one of those slots.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class RecordBuilder extends Table {

  public static int createRecordBuilder(FlatBufferBuilder builder,
      int header0,
      int header1,
      int header2,
      int header3,
      int header4,
      int version,
      int flags,
      int header5,
      int header6,
      int field9,
      int field10,
      long field11,
      long field12,
      int field13,
      byte field14,
      int field15,
      int field16) {
    // Seventeen slots, indices 0 to 16. Longs are added first, 4-byte entries next and the byte
    // slot 14 last to keep padding small. The parameters header0 to header4, version, flags,
    // header5 and header6 map to slots 0 to 8 in that order.
    builder.startTable(17);
    RecordBuilder.addField12(builder, field12);
    RecordBuilder.addField11(builder, field11);
    RecordBuilder.addField16(builder, field16);
    RecordBuilder.addField15(builder, field15);
    RecordBuilder.addField13(builder, field13);
    RecordBuilder.addField10(builder, field10);
    RecordBuilder.addField9(builder, field9);
    RecordBuilder.addHeader6(builder, header6);
    RecordBuilder.addHeader5(builder, header5);
    RecordBuilder.addFlags(builder, flags);
    RecordBuilder.addVersion(builder, version);
    RecordBuilder.addHeader4(builder, header4);
    RecordBuilder.addHeader3(builder, header3);
    RecordBuilder.addHeader2(builder, header2);
    RecordBuilder.addHeader1(builder, header1);
    RecordBuilder.addHeader0(builder, header0);
    RecordBuilder.addField14(builder, field14);
    return RecordBuilder.endRecordBuilder(builder);
  }

  /**
   * Every add method uses 0 as the default, so a 0 value or 0 offset is not stored and the slot
   * stays absent.
   */
  public static void addHeader0(FlatBufferBuilder builder, int header0) { builder.addOffset(0, header0, 0); }
  public static void addHeader1(FlatBufferBuilder builder, int header1) { builder.addOffset(1, header1, 0); }
  public static void addHeader2(FlatBufferBuilder builder, int header2) { builder.addInt(2, header2, 0); }
  public static void addHeader3(FlatBufferBuilder builder, int header3) { builder.addOffset(3, header3, 0); }
  public static void addHeader4(FlatBufferBuilder builder, int header4) { builder.addOffset(4, header4, 0); }
  /**
   * version and flags go in through addOffset, so they are treated as offsets returned by the
   * builder rather than as plain ints.
   */
  public static void addVersion(FlatBufferBuilder builder, int version) { builder.addOffset(5, version, 0); }
  public static void addFlags(FlatBufferBuilder builder, int flags) { builder.addOffset(6, flags, 0); }
  public static void addHeader5(FlatBufferBuilder builder, int header5) { builder.addOffset(7, header5, 0); }
  public static void addHeader6(FlatBufferBuilder builder, int header6) { builder.addOffset(8, header6, 0); }
  public static void addField9(FlatBufferBuilder builder, int field9) { builder.addOffset(9, field9, 0); }
  public static void addField10(FlatBufferBuilder builder, int field10) { builder.addOffset(10, field10, 0); }
  public static void addField11(FlatBufferBuilder builder, long field11) { builder.addLong(11, field11, 0); }
  public static void addField12(FlatBufferBuilder builder, long field12) { builder.addLong(12, field12, 0); }
  public static void addField13(FlatBufferBuilder builder, int field13) { builder.addOffset(13, field13, 0); }
  public static void addField15(FlatBufferBuilder builder, int field15) { builder.addOffset(15, field15, 0); }
  public static void addField16(FlatBufferBuilder builder, int field16) { builder.addOffset(16, field16, 0); }
  public static void addField14(FlatBufferBuilder builder, byte field14) { builder.addByte(14, field14, 0); }
  /**
   * Closes the open table and writes its vtable. Every offset added above must have been created
   * before startTable, as the builder rejects nested object construction.
   */
  public static int endRecordBuilder(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  /**
   * Builds a vector of offsets, adding them last to first because the builder writes backwards.
   * addOffset turns each into a relative offset at write time, so each must refer to an object
   * already written in this builder.
   */
  public static int createVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
}
