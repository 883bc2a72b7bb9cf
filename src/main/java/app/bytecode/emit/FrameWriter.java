/*
 * Writes a seven-slot FlatBuffers table in one call to createFrame: slots 0 to 2 take builder
 * offsets, slot 3 a short, slots 4 and 5 ints and slot 6 a byte. Each is stored only when it
 * differs from its default of 0. Slot n sits at vtable offset 4 + 2n, so version lands at 16.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FrameWriter extends Table {

  public static void addByteSlot6(FlatBufferBuilder builder, byte value) {
    builder.addByte(6, value, 0);
  }

  public static void addIntSlot4(FlatBufferBuilder builder, int value) {
    builder.addInt(4, value, 0);
  }

  public static void addIntSlot5(FlatBufferBuilder builder, int value) {
    builder.addInt(5, value, 0);
  }

  public static int endFrame(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addShortSlot3(FlatBufferBuilder builder, short value) {
    builder.addShort(3, value, 0);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int value) {
    builder.addOffset(0, value, 0);
  }

  public static void addIntSlot2(FlatBufferBuilder builder, int value) {
    builder.addOffset(2, value, 0);
  }

  public static void addIntSlot1(FlatBufferBuilder builder, int value) {
    builder.addOffset(1, value, 0);
  }

  public static int createFrame(FlatBufferBuilder builder, int frameId, int sequenceStart, int sequenceEnd, short flags,
      int payloadSize, int headerSize, byte version) {
    // Fields go in from widest to narrowest, the 4-byte ints and offsets before the short and then
    // the byte, which keeps alignment padding small; the slot numbers, not this order, fix the
    // vtable layout.
    builder.startTable(7);
    addIntSlot5(builder, headerSize);
    addIntSlot4(builder, payloadSize);
    addIntSlot2(builder, sequenceEnd);
    addIntSlot1(builder, sequenceStart);
    addIntSlot0(builder, frameId);
    addShortSlot3(builder, flags);
    addByteSlot6(builder, version);
    return endFrame(builder);
  }
}
