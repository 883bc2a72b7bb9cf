/*
 * Builds FlatBuffers data with a FlatBufferBuilder: three identical helpers turn an int array into
 * a vector of offsets, and createRecord opens a 30-slot table, fills it through one-line add
 * helpers and closes it with endTable. startVector and startTable each require that nothing else
 * is open, and add calls are valid only between startTable and endTable.
 */
package app.schema.table.data;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableWriter extends Table {

    /**
     * Closes the table opened by startTable and returns its offset; createRecord calls it last,
     * after every slot has been added.
     */
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    /**
     * Writes data as a vector of 4-byte, 4-aligned offsets and returns the vector's offset; each
     * element must be an offset this builder already produced, and an empty array gives a
     * zero-length vector.
     */
    public static int createIntVectorA(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // Elements are written back to front.
        for (int i = data.length - 1; i >= 0; i--) {
            // The builder grows toward lower addresses, so writing the last element first leaves
            // data[0] at index 0 when read.
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    /**
     * Same steps as createIntVectorA, so it yields the same bytes for the same input.
     */
    public static int createIntVectorB(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createIntVectorC(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    /**
     * Each argument lands in its own slot, numbered 0 to 29, matching the 30 slots passed to
     * startTable.
     */
    public static int createRecord(FlatBufferBuilder builder, int value, int _id, long balance, short code, int age, int level, int count, int flags, int score, long chapter, long updated_at, int rank, int delta, int status, int head, byte grade, int region_id, int epoch, long seed, long _label, int weight, int remainder, int remaining, int result, int high, int low, int mid, int offset, int shift, int count_zh) {
        // Fields are added largest first: longs, ints, then the short and the byte.
        builder.startTable(30);
        // Putting the 8-byte longs first lets the ints, short and byte that follow pack without
        // padding between them.
        addLongSlot19(builder, _label);
        addLongSlot18(builder, seed);
        addLongSlot10(builder, updated_at);
        addLongSlot9(builder, chapter);
        addLongSlot2(builder, balance);
        addIntSlot29(builder, count_zh);
        addIntSlot28(builder, shift);
        addIntSlot27(builder, offset);
        addIntSlot26(builder, mid);
        addIntSlot25(builder, low);
        addIntSlot24(builder, high);
        addIntSlot23(builder, result);
        addIntSlot22(builder, remaining);
        addIntSlot21(builder, remainder);
        addIntSlot20(builder, weight);
        addIntSlot17(builder, epoch);
        addIntSlot16(builder, region_id);
        addIntSlot14(builder, head);
        addIntSlot13(builder, status);
        addIntSlot12(builder, delta);
        addIntSlot11(builder, rank);
        addIntSlot8(builder, score);
        addIntSlot7(builder, flags);
        addIntSlot6(builder, count);
        addIntSlot5(builder, level);
        addIntSlot4(builder, age);
        addIntSlot1(builder, _id);
        addIntSlot0(builder, value);
        // A value of 0 in any slot equals its default, so that slot is left out unless the builder
        // forces defaults, and readers then see 0.
        addShortSlot3(builder, code);
        addByteSlot15(builder, grade);
        // endTable writes the vtable for the slots set above and returns the table offset, which
        // the caller can pass to finish or store in another table.
        return endTable(builder);
    }

    public static void addByteSlot15(FlatBufferBuilder builder, byte grade) {
        // Slot 15 sits at vtable offset 4 + 2 × 15 = 34; a grade of 0 is skipped as the default.
        builder.addByte(15, grade, 0);
    }

    public static void addIntSlot8(FlatBufferBuilder builder, int score) {
        builder.addOffset(8, score, 0);
    }

    public static void addIntSlot7(FlatBufferBuilder builder, int flags) {
        // addInt writes flags as a 4-byte scalar in slot 7 only when it differs from 0 or defaults
        // are forced.
        builder.addInt(7, flags, 0);
    }

    public static void addIntSlot27(FlatBufferBuilder builder, int offset) {
        builder.addOffset(27, offset, 0);
    }

    public static void addIntSlot26(FlatBufferBuilder builder, int mid) {
        builder.addOffset(26, mid, 0);
    }

    public static void addLongSlot19(FlatBufferBuilder builder, long _label) {
        // Writes the 8-byte value in slot 19, vtable offset 42, unless it equals 0L.
        builder.addLong(19, _label, 0L);
    }

    public static void addIntSlot16(FlatBufferBuilder builder, int region_id) {
        builder.addOffset(16, region_id, 0);
    }

    public static void addIntSlot6(FlatBufferBuilder builder, int count) {
        builder.addOffset(6, count, 0);
    }

    public static void addIntSlot28(FlatBufferBuilder builder, int shift) {
        builder.addOffset(28, shift, 0);
    }

    public static void addIntSlot22(FlatBufferBuilder builder, int remaining) {
        builder.addInt(22, remaining, 0);
    }

    public static void addIntSlot24(FlatBufferBuilder builder, int high) {
        builder.addOffset(24, high, 0);
    }

    public static void addIntSlot17(FlatBufferBuilder builder, int epoch) {
        builder.addOffset(17, epoch, 0);
    }

    public static void addIntSlot20(FlatBufferBuilder builder, int weight) {
        builder.addOffset(20, weight, 0);
    }

    public static void addIntSlot29(FlatBufferBuilder builder, int count_zh) {
        builder.addOffset(29, count_zh, 0);
    }

    public static void addIntSlot13(FlatBufferBuilder builder, int status) {
        builder.addInt(13, status, 0);
    }

    public static void addLongSlot18(FlatBufferBuilder builder, long seed) {
        builder.addLong(18, seed, 0L);
    }

    public static void addIntSlot25(FlatBufferBuilder builder, int low) {
        builder.addOffset(25, low, 0);
    }

    public static void addLongSlot2(FlatBufferBuilder builder, long balance) {
        builder.addLong(2, balance, 0L);
    }

    public static void addIntSlot12(FlatBufferBuilder builder, int delta) {
        builder.addOffset(12, delta, 0);
    }

    public static void addIntSlot23(FlatBufferBuilder builder, int result) {
        builder.addOffset(23, result, 0);
    }

    public static void addShortSlot3(FlatBufferBuilder builder, short code) {
        // Stores code as a 2-byte scalar in slot 3; a short of 0 is dropped as the default.
        builder.addShort(3, code, 0);
    }

    public static void addLongSlot10(FlatBufferBuilder builder, long updated_at) {
        builder.addLong(10, updated_at, 0L);
    }

    public static void addIntSlot5(FlatBufferBuilder builder, int level) {
        builder.addOffset(5, level, 0);
    }

    public static void addIntSlot4(FlatBufferBuilder builder, int age) {
        builder.addOffset(4, age, 0);
    }

    public static void addIntSlot11(FlatBufferBuilder builder, int rank) {
        builder.addOffset(11, rank, 0);
    }

    public static void addIntSlot1(FlatBufferBuilder builder, int _id) {
        builder.addOffset(1, _id, 0);
    }

    public static void addIntSlot14(FlatBufferBuilder builder, int head) {
        builder.addInt(14, head, 0);
    }

    public static void addLongSlot9(FlatBufferBuilder builder, long chapter) {
        builder.addLong(9, chapter, 0L);
    }

    public static void addIntSlot21(FlatBufferBuilder builder, int remainder) {
        builder.addOffset(21, remainder, 0);
    }

    /**
     * Slot 0 is the first vtable entry, at offset 4, the position a reader passes to __offset for
     * this field.
     */
    public static void addIntSlot0(FlatBufferBuilder builder, int value) { builder.addOffset(0, value, 0); }
}
