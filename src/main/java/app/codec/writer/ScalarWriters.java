package app.codec.writer;

import codec.flat.base.BufferSource;
import codec.flat.base.Table;

public final class ScalarWriters extends Table {

  public static void addIntSlot9(BufferSource builder, int arg) {
    // The default given here must equal the reader's fallback for an absent slot (0, 0L or false).
    builder.addField(9, arg, 0);
  }

  public static void addIntSlot10(BufferSource builder, int arg) {
    builder.addField(10, arg, 0);
  }

  public static void addIntSlot11(BufferSource builder, int arg) {
    // Slot 11 takes the offset of an already written object, not a plain int, with 0 as the
    // default.
    builder.addOffsetField(11, arg, 0);
  }

  public static int end(BufferSource builder) {
    return builder.endTable();
  }

  public static int writeAll(
      BufferSource builder,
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
    // Slot count 17 covers indices 0 to 16; slot n is read back at vtable offset 4 + 2n, so slot
    // 11 sits at 26.
    builder.startTable(17);
    // Fields are added widest first: longs, then ints and offsets, the short, then bools and
    // bytes. This grouping keeps alignment padding small, and reordering can change the byte
    // layout.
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

  public static void addByteSlot2(BufferSource builder, byte arg) {
    builder.addField(2, arg, 0);
  }

  public static void addIntSlot0(BufferSource builder, int arg) {
    builder.addOffsetField(0, arg, 0);
  }

  public static void addLongSlot7(BufferSource builder, long arg) {
    builder.addField(7, arg, 0L);
  }

  public static void addShortSlot8(BufferSource builder, short arg) {
    builder.addField(8, arg, 0);
  }

  public static void addBoolSlot1(BufferSource builder, boolean arg) {
    builder.addField(1, arg, false);
  }

  public static void addIntSlot16(BufferSource builder, int arg) {
    builder.addField(16, arg, 0);
  }

  public static void addIntSlot5(BufferSource builder, int arg) {
    builder.addOffsetField(5, arg, 0);
  }

  public static void addLongSlot15(BufferSource builder, long arg) {
    builder.addField(15, arg, 0L);
  }

  public static void addBoolSlot13(BufferSource builder, boolean arg) {
    builder.addField(13, arg, false);
  }

  public static void addIntSlot6(BufferSource builder, int arg) {
    builder.addOffsetField(6, arg, 0);
  }

  public static void addByteSlot3(BufferSource builder, byte arg) {
    builder.addField(3, arg, 0);
  }

  public static void addIntSlot4(BufferSource builder, int arg) {
    builder.addOffsetField(4, arg, 0);
  }

  public static void addLongSlot14(BufferSource builder, long arg) {
    builder.addField(14, arg, 0L);
  }

  public static void addBoolSlot12(BufferSource builder, boolean arg) {
    builder.addField(12, arg, false);
  }
}
