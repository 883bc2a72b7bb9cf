/*
 * Builds a seventeen-slot table of mixed scalars and offsets, either in one call through writeAll
 * or field by field with the add helpers and end. Slot i sits at vtable offset 4 + 2i, so slot 16
 * lands at 36, as its parameter note says. Slots 0, 4, 5, 6 and 11 take offsets to objects that
 * must be finished before the table is started.
 */
package app.codec.writer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ScalarWriters extends Table {

  public static void addIntSlot9(FlatBufferBuilder builder, int arg) {
    builder.addInt(9, arg, 0);
  }

  public static void addIntSlot10(FlatBufferBuilder builder, int arg) {
    builder.addInt(10, arg, 0);
  }

  public static void addIntSlot11(FlatBufferBuilder builder, int arg) {
    builder.addOffset(11, arg, 0);
  }

  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int writeAll(
      FlatBufferBuilder builder,
      int offset0, /* offset 4 */
      boolean flag1, /* offset 6 */
      byte byte2, /* offset 8 */
      byte byte3, /* offset 10 */
      int offset4, /* offset 12 */
      int offset5, /* offset 14 */
      int offset6, /* offset 16 */
      long long7, /* offset 18 */
      short short8, /* offset 20 */
      int int9, /* offset 22 */
      int int10, /* offset 24 */
      int offset11, /* offset 26 */
      boolean flag12, /* offset 28 */
      boolean flag13, /* offset 30 */
      long long14, /* offset 32 */
      long long15, /* offset 34 */
      int int16 /* offset 36 */
  ) {
    // The builder writes back to front and aligns each value to its own size, so fields go in by
    // size: the three longs, then the four-byte ints and offsets, then the short, then the
    // one-byte booleans and bytes. Mixing the sizes would put padding bytes between fields.
    builder.startTable(17);
    addLongSlot15(builder, long15);
    addLongSlot14(builder, long14);
    addLongSlot7(builder, long7);
    addIntSlot16(builder, int16);
    addIntSlot11(builder, offset11);
    addIntSlot10(builder, int10);
    addIntSlot9(builder, int9);
    addIntSlot6(builder, offset6);
    addIntSlot5(builder, offset5);
    addIntSlot4(builder, offset4);
    addIntSlot0(builder, offset0);
    addShortSlot8(builder, short8);
    addBoolSlot13(builder, flag13);
    addBoolSlot12(builder, flag12);
    addByteSlot3(builder, byte3);
    addByteSlot2(builder, byte2);
    addBoolSlot1(builder, flag1);
    return end(builder);
  }

  public static void addByteSlot2(FlatBufferBuilder builder, byte arg) {
    // addByte with default 0 skips the write when the byte is 0 and leaves the slot absent; a
    // reader then gets 0 anyway.
    builder.addByte(2, arg, 0);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int arg) {
    builder.addOffset(0, arg, 0);
  }

  public static void addLongSlot7(FlatBufferBuilder builder, long arg) {
    // Because the default is 0L, a zero long is not stored; for example, long7 = 0 leaves vtable
    // offset 18 empty.
    builder.addLong(7, arg, 0L);
  }

  public static void addShortSlot8(FlatBufferBuilder builder, short arg) {
    builder.addShort(8, arg, 0);
  }

  public static void addBoolSlot1(FlatBufferBuilder builder, boolean arg) {
    // false is the default, so slot 1 is stored only when the argument is true.
    builder.addBoolean(1, arg, false);
  }

  public static void addIntSlot16(FlatBufferBuilder builder, int arg) {
    builder.addInt(16, arg, 0);
  }

  public static void addIntSlot5(FlatBufferBuilder builder, int arg) {
    builder.addOffset(5, arg, 0);
  }

  public static void addLongSlot15(FlatBufferBuilder builder, long arg) {
    builder.addLong(15, arg, 0L);
  }

  public static void addBoolSlot13(FlatBufferBuilder builder, boolean arg) {
    builder.addBoolean(13, arg, false);
  }

  public static void addIntSlot6(FlatBufferBuilder builder, int arg) {
    builder.addOffset(6, arg, 0);
  }

  public static void addByteSlot3(FlatBufferBuilder builder, byte arg) {
    builder.addByte(3, arg, 0);
  }

  public static void addIntSlot4(FlatBufferBuilder builder, int arg) {
    builder.addOffset(4, arg, 0);
  }

  public static void addLongSlot14(FlatBufferBuilder builder, long arg) {
    builder.addLong(14, arg, 0L);
  }

  public static void addBoolSlot12(FlatBufferBuilder builder, boolean arg) {
    builder.addBoolean(12, arg, false);
  }
}
