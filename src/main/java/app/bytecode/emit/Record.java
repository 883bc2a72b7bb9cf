/*
 * Builds and reads a three-field FlatBuffers table: createRecord writes an int in slot 0, a
 * builder offset in slot 1 and a long in slot 2, and int4, string6 and long8 read them back at
 * vtable offsets 4, 6 and 8. Because slot 1 is read as a string, its offset is meant to point at a
 * string made by the same builder before startTable.
 */
package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Record extends Table {

  public static Record getRootAsRecord(ByteBuffer _bb) {
    return getRootAsRecord(_bb, new Record());
  }

  public static Record getRootAsRecord(ByteBuffer _bb, Record obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public static int endRecord(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addLongSlot2(FlatBufferBuilder builder, long value) {
    builder.addLong(2, value, 0L);
  }

  public static int createRecord(FlatBufferBuilder builder, int id, int size, long timeNs) {
    builder.startTable(3);
    // The 8-byte long goes in first, so it needs no padding after the narrower 4-byte fields.
    addLongSlot2(builder, timeNs);
    addIntSlot1(builder, size);
    addIntSlot0(builder, id);
    return endRecord(builder);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int value) {
    builder.addInt(0, value, 0);
  }

  public static void addIntSlot1(FlatBufferBuilder builder, int value) {
    // Unlike slot 0, this slot uses addOffset, which rewrites the value relative to its place in
    // the buffer; a 0 is omitted, and string6 then returns null.
    builder.addOffset(1, value, 0);
  }

  public Record init(int i, ByteBuffer _bb) {
    __reset(i, _bb);
    return this;
  }

  public int int4() {
    int field = __offset(4);
    return field != 0 ? bb.getInt(field + bb_pos) : 0;
  }

  public long long8() {
    int field = __offset(8);
    return field != 0 ? bb.getLong(field + bb_pos) : 0L;
  }

  public String string6() {
    int field = __offset(6);
    return field != 0 ? __string(field + bb_pos) : null;
  }
}
