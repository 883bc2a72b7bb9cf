/*
 * Builds and reads a three-field FlatBuffers table: createCollection2 stores three builder offsets
 * in slots 0 to 2, which readers find at vtable offsets 4, 6 and 8 (4 plus 2 per slot).
 * createIntVector and createLongVector lay out vectors whose offsets can go into those slots, and
 * they must be finished before startTable runs, because the builder cannot nest them. Reading
 * starts at getRootAsCollection2; string4, int6 with longElement, and int8 with intElement then
 * view the bytes in place.
 */
package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Collection2 extends Table {

  public static Collection2 getRootAsCollection2(ByteBuffer _bb) {
    return getRootAsCollection2(_bb, new Collection2());
  }

  public static Collection2 getRootAsCollection2(ByteBuffer _bb, Collection2 obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the buffer's position holds the root table's offset from that position, so a
    // stored 12 at position 0 puts the table at byte 12.
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public static int endCollection2(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createIntVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    // The builder writes back to front, so adding from the last element makes data[0] come first:
    // {1,2,3} adds 3, 2, 1 and intElement(0) reads 1.
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int value) {
    // addOffset stores the value relative to where it is written and skips the field when the
    // value is 0, so a zero reads back as absent.
    builder.addOffset(0, value,0);
  }

  public static void addIntSlot2(FlatBufferBuilder builder, int value) {
    builder.addOffset(2, value,0);
  }

  public static void addIntSlot1(FlatBufferBuilder builder, int value) {
    builder.addOffset(1, value,0);
  }

  public static int createLongVector(FlatBufferBuilder builder, long[] data) {
    builder.startVector(8, data.length, 8);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addLong(data[i]);
    }
    return builder.endVector();
  }

  public static int createCollection2(FlatBufferBuilder builder, int functionIdsOffset, int samplesOffset, int featureId) {
    builder.startTable(3);
    addIntSlot2(builder, featureId);
    addIntSlot1(builder, samplesOffset);
    addIntSlot0(builder, functionIdsOffset);
    return endCollection2(builder);
  }

  public Collection2 init(int i, ByteBuffer _bb) {
    __reset(i, _bb);
    return this;
  }

  public String string4() {
    int field = __offset(4);
    return field != 0 ? __string(field + bb_pos) : null;
  }

  // Length of the long vector at field offset 6
  public int int6() {
    int field = __offset(6);
    return field != 0 ? __vector_len(field) : 0;
  }

  public long longElement(int index) {
    int field = __offset(6);
    // The index must stay below int6(), because nothing here checks it; an absent field gives 0.
    return field != 0 ? bb.getLong(__vector(field) + index * 8) : 0;
  }

  // Length of the int vector at field offset 8
  public int int8() {
    int field = __offset(8);
    return field != 0 ? __vector_len(field) : 0;
  }

  public int intElement(int index) {
    int field = __offset(8);
    return field != 0 ? bb.getInt(__vector(field) + index * 4) : 0;
  }
}
