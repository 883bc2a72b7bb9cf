/*
 * Builds and reads a five-field FlatBuffers table that holds only scalars: createSample writes
 * ints in slots 0, 1, 2 and 4 and a byte in slot 3. int4, int6, int8, byte10 and int12 read them
 * back at vtable offset 4 plus 2 per slot. Any field equal to 0 is not written and reads back as
 * 0, so a zero value and an absent field look the same.
 */
package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Sample extends Table {

  public static Sample getRootAsSample(ByteBuffer bufferBase) {
    return getRootAsSample(bufferBase, new Sample());
  }

  public static Sample getRootAsSample(ByteBuffer bufferBase, Sample obj) {
    bufferBase.order(ByteOrder.LITTLE_ENDIAN);
    // Switches the caller's buffer to little-endian order, then adds the root offset stored at its
    // position to that position to find the table.
    return obj.init(bufferBase.getInt(bufferBase.position()) + bufferBase.position(), bufferBase);
  }

  public static int endSample(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addByteSlot3(FlatBufferBuilder builder, byte value) {
    builder.addByte(3, value, 0);
  }

  public static int createSample(FlatBufferBuilder builder, int functionId, int stack, int threads, byte stackDepth,
      int timeDeltaNs) {
    // startTable(5) allots one vtable entry for each of slots 0 to 4; the byte for slot 3 is added
    // after all the ints, so the 4-byte fields need no padding after it.
    builder.startTable(5);
    addIntSlot4(builder, timeDeltaNs);
    addIntSlot2(builder, threads);
    addIntSlot1(builder, stack);
    addIntSlot0(builder, functionId);
    addByteSlot3(builder, stackDepth);
    return endSample(builder);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int value) {
    builder.addInt(0, value, 0);
  }

  public static void addIntSlot2(FlatBufferBuilder builder, int value) {
    builder.addInt(2, value, 0);
  }

  public static void addIntSlot4(FlatBufferBuilder builder, int value) {
    builder.addInt(4, value, 0);
  }

  public static void addIntSlot1(FlatBufferBuilder builder, int value) {
    builder.addInt(1, value, 0);
  }

  public Sample init(int i, ByteBuffer _bb) {
    __reset(i, _bb);
    return this;
  }

  public int int4() {
    int field = __offset(4);
    return field != 0 ? bb.getInt(field + bb_pos) : 0;
  }

  public int int6() {
    int field = __offset(6);
    return field != 0 ? bb.getInt(field + bb_pos) : 0;
  }

  public int int8() {
    int field = __offset(8);
    return field != 0 ? bb.getInt(field + bb_pos) : 0;
  }

  public int int12() {
    int field = __offset(12);
    return field != 0 ? bb.getInt(field + bb_pos) : 0;
  }

  public byte byte10() {
    int field = __offset(10);
    // Offset 10 is slot 3 (4 + 2×3), the stackDepth byte written by createSample; a missing field
    // gives 0.
    return field != 0 ? bb.get(field + bb_pos) : 0;
  }
}
