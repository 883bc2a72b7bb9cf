/*
 * Builds one FlatBuffers table of 47 fields with a FlatBufferBuilder, plus int and short vectors
 * that can go into it. Each adder writes one field by slot index, and writeAll opens the table,
 * calls every adder, then closes it through finish and returns the table's offset. Most int fields
 * go through addOffset, so their values must be offsets that the same builder returned earlier,
 * such as from the vector helpers. Those vectors must be built before the table is started,
 * because the builder rejects nesting. Slots 7, 15 and 30 are written as plain scalars instead.
 */
package app.model.data.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * All members are static, so the class is used without creating instances.
 */
public final class TableFieldWriter extends Table {
    /**
     * addOffset turns the absolute offset into one relative to the field's own position. Like
     * every adder here, it skips the field when the value equals the default 0, so passing 0
     * leaves slot 11 absent rather than storing a zero.
     */
    public static void addIntAt11(FlatBufferBuilder sink, int value) {
        sink.addOffset(11, value, 0);
    }

    public static void addIntAt0(FlatBufferBuilder sink, int value) {
        sink.addOffset(0, value, 0);
    }

    /**
     * Longs are kept 8-byte aligned, and a value of 0L is omitted, so readers fall back to their
     * own default.
     */
    public static void addLongAt37(FlatBufferBuilder sink, long value) {
        sink.addLong(37, value, 0L);
    }

    /**
     * A false value is not written, so a reader cannot tell false from an absent field.
     */
    public static void addBoolAt28(FlatBufferBuilder sink, boolean value) {
        sink.addBoolean(28, value, false);
    }

    public static void addIntAt22(FlatBufferBuilder sink, int value) {
        sink.addOffset(22, value, 0);
    }

    public static void addIntAt21(FlatBufferBuilder sink, int value) {
        sink.addOffset(21, value, 0);
    }

    public static void addIntAt39(FlatBufferBuilder sink, int value) {
        sink.addOffset(39, value, 0);
    }

    public static void addIntAt1(FlatBufferBuilder sink, int value) {
        sink.addOffset(1, value, 0);
    }

    public static void addLongAt38(FlatBufferBuilder sink, long value) {
        sink.addLong(38, value, 0L);
    }

    public static void addBoolAt29(FlatBufferBuilder sink, boolean value) {
        sink.addBoolean(29, value, false);
    }

    public static void addIntAt4(FlatBufferBuilder sink, int value) {
        sink.addOffset(4, value, 0);
    }

    public static void addBoolAt46(FlatBufferBuilder sink, boolean value) {
        sink.addBoolean(46, value, false);
    }

    /**
     * endTable writes the vtable for the fields added since startTable and returns the table's
     * offset. It throws if no table is open.
     */
    public static int finish(FlatBufferBuilder sink) {
        return sink.endTable();
    }

    // Writes all 47 fields of one table, wider values first, and returns the table's offset.
    public static int writeAll(
            FlatBufferBuilder sink,
            int intAt0,
            int intAt1,
            long longAt2,
            short shortAt3,
            int intAt4,
            int intAt5,
            int intAt6,
            int intAt7,
            int intAt8,
            long longAt9,
            long longAt10,
            int intAt11,
            int intAt12,
            int intAt13,
            int intAt14,
            int intAt15,
            int intAt16,
            int intAt17,
            long longAt18,
            int intAt19,
            short shortAt20,
            int intAt21,
            int intAt22,
            int intAt23,
            boolean boolAt24,
            boolean boolAt25,
            boolean boolAt26,
            boolean boolAt27,
            boolean boolAt28,
            boolean boolAt29,
            int intAt30,
            int intAt31,
            int intAt32,
            int intAt33,
            int intAt34,
            int intAt35,
            int intAt36,
            long longAt37,
            long longAt38,
            int intAt39,
            int intAt40,
            short shortAt41,
            int intAt42,
            int intAt43,
            short shortAt44,
            int intAt45,
            boolean boolAt46
    ) {
        // Reserves 47 vtable slots, covering indices 0 to 46. The builder also marks itself nested
        // here, so no string, vector or table may be created until finish.
        sink.startTable(47);
        // Writing 8-byte values before 4-, 2- and 1-byte ones keeps each value at its natural
        // alignment with little padding; a bool followed by a long could cost up to 7 pad bytes.
        addLongAt38(sink, longAt38);
        addLongAt37(sink, longAt37);
        addLongAt18(sink, longAt18);
        addLongAt10(sink, longAt10);
        addLongAt9(sink, longAt9);
        addLongAt2(sink, longAt2);
        // Within each width, slots go from high index to low. The vtable records each field by
        // index, so this order only affects byte layout, not which field a value lands in.
        addIntAt45(sink, intAt45);
        addIntAt43(sink, intAt43);
        addIntAt42(sink, intAt42);
        addIntAt40(sink, intAt40);
        addIntAt39(sink, intAt39);
        addIntAt36(sink, intAt36);
        addIntAt35(sink, intAt35);
        addIntAt34(sink, intAt34);
        addIntAt33(sink, intAt33);
        addIntAt32(sink, intAt32);
        addIntAt31(sink, intAt31);
        addIntAt30(sink, intAt30);
        addIntAt23(sink, intAt23);
        addIntAt22(sink, intAt22);
        addIntAt21(sink, intAt21);
        addIntAt19(sink, intAt19);
        addIntAt17(sink, intAt17);
        addIntAt16(sink, intAt16);
        addIntAt15(sink, intAt15);
        addIntAt14(sink, intAt14);
        addIntAt13(sink, intAt13);
        addIntAt12(sink, intAt12);
        addIntAt11(sink, intAt11);
        addIntAt8(sink, intAt8);
        addIntAt7(sink, intAt7);
        addIntAt6(sink, intAt6);
        addIntAt5(sink, intAt5);
        addIntAt4(sink, intAt4);
        addIntAt1(sink, intAt1);
        addIntAt0(sink, intAt0);
        addShortAt44(sink, shortAt44);
        addShortAt41(sink, shortAt41);
        addShortAt20(sink, shortAt20);
        addShortAt3(sink, shortAt3);
        addBoolAt46(sink, boolAt46);
        addBoolAt29(sink, boolAt29);
        addBoolAt28(sink, boolAt28);
        addBoolAt27(sink, boolAt27);
        addBoolAt26(sink, boolAt26);
        addBoolAt25(sink, boolAt25);
        addBoolAt24(sink, boolAt24);
        return finish(sink);
    }

    /**
     * startVector takes the element size, count and alignment, here 4 bytes aligned to 4. A null
     * array throws NullPointerException on data.length, and an empty array gives a zero-length
     * vector.
     */
    public static int addIntArray(FlatBufferBuilder sink, int[] data) {
        sink.startVector(4, data.length, 4);
        // The builder grows downward from the end of its buffer, so walking the array backward
        // leaves element 0 first; e.g. {a, b, c} is added as c, b, a and read back as a, b, c.
        for (int i = data.length - 1; i >= 0; i--) {
            // Each entry is stored relative to its own position, so every element must be an
            // offset this builder has already written.
            sink.addOffset(data[i]);
        }
        return sink.endVector();
    }

    /**
     * Uses the same back-to-front fill as addIntArray, but with 2-byte raw scalars, so the values
     * need no relation to builder offsets.
     */
    public static int addShortArray(FlatBufferBuilder sink, short[] data) {
        sink.startVector(2, data.length, 2);
        for (int i = data.length - 1; i >= 0; i--) {
            sink.addShort(data[i]);
        }
        return sink.endVector();
    }

    public static void addIntAt40(FlatBufferBuilder sink, int value) {
        sink.addOffset(40, value, 0);
    }

    public static void addLongAt2(FlatBufferBuilder sink, long value) {
        sink.addLong(2, value, 0L);
    }

    public static void addShortAt3(FlatBufferBuilder sink, short value) {
        sink.addShort(3, value, 0);
    }

    public static void addBoolAt24(FlatBufferBuilder sink, boolean value) {
        sink.addBoolean(24, value, false);
    }

    public static void addIntAt13(FlatBufferBuilder sink, int value) {
        sink.addOffset(13, value, 0);
    }

    public static void addIntAt12(FlatBufferBuilder sink, int value) {
        sink.addOffset(12, value, 0);
    }

    public static void addIntAt5(FlatBufferBuilder sink, int value) {
        sink.addOffset(5, value, 0);
    }

    public static void addIntAt34(FlatBufferBuilder sink, int value) {
        sink.addOffset(34, value, 0);
    }

    public static void addIntAt32(FlatBufferBuilder sink, int value) {
        sink.addOffset(32, value, 0);
    }

    public static void addIntAt17(FlatBufferBuilder sink, int value) {
        sink.addOffset(17, value, 0);
    }

    public static void addIntAt16(FlatBufferBuilder sink, int value) {
        sink.addOffset(16, value, 0);
    }

    /**
     * Unlike most int slots, slot 7 uses addInt, so the value is stored as-is and is not treated
     * as an offset.
     */
    public static void addIntAt7(FlatBufferBuilder sink, int value) {
        sink.addInt(7, value, 0);
    }

    public static void addIntAt19(FlatBufferBuilder sink, int value) {
        sink.addOffset(19, value, 0);
    }

    public static void addIntAt33(FlatBufferBuilder sink, int value) {
        sink.addOffset(33, value, 0);
    }

    public static void addIntAt8(FlatBufferBuilder sink, int value) {
        sink.addOffset(8, value, 0);
    }

    /**
     * Slot 15 is likewise a raw scalar rather than an offset.
     */
    public static void addIntAt15(FlatBufferBuilder sink, int value) {
        sink.addInt(15, value, 0);
    }

    public static void addIntAt23(FlatBufferBuilder sink, int value) {
        sink.addOffset(23, value, 0);
    }

    /**
     * Works the same as addIntArray, byte for byte. The returned vector offset can be passed to
     * any adder backed by addOffset.
     */
    public static int addIntArrayValues(FlatBufferBuilder sink, int[] data) {
        sink.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            sink.addOffset(data[i]);
        }
        return sink.endVector();
    }

    public static void addIntAt43(FlatBufferBuilder sink, int value) {
        sink.addOffset(43, value, 0);
    }

    public static void addLongAt10(FlatBufferBuilder sink, long value) {
        sink.addLong(10, value, 0L);
    }

    public static void addShortAt41(FlatBufferBuilder sink, short value) {
        sink.addShort(41, value, 0);
    }

    public static void addBoolAt26(FlatBufferBuilder sink, boolean value) {
        sink.addBoolean(26, value, false);
    }

    public static void addIntAt36(FlatBufferBuilder sink, int value) {
        sink.addOffset(36, value, 0);
    }

    public static void addIntAt35(FlatBufferBuilder sink, int value) {
        sink.addOffset(35, value, 0);
    }

    public static void addIntAt45(FlatBufferBuilder sink, int value) {
        sink.addOffset(45, value, 0);
    }

    public static void addLongAt18(FlatBufferBuilder sink, long value) {
        sink.addLong(18, value, 0L);
    }

    public static void addShortAt44(FlatBufferBuilder sink, short value) {
        sink.addShort(44, value, 0);
    }

    public static void addBoolAt27(FlatBufferBuilder sink, boolean value) {
        sink.addBoolean(27, value, false);
    }

    public static void addIntAt6(FlatBufferBuilder sink, int value) {
        sink.addOffset(6, value, 0);
    }

    /**
     * This is also identical to addIntArray: the elements are offsets and are added back to front.
     */
    public static int addIntArrayItems(FlatBufferBuilder sink, int[] data) {
        sink.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            sink.addOffset(data[i]);
        }
        return sink.endVector();
    }

    public static void addIntAt42(FlatBufferBuilder sink, int value) {
        sink.addOffset(42, value, 0);
    }

    public static void addLongAt9(FlatBufferBuilder sink, long value) {
        sink.addLong(9, value, 0L);
    }

    public static void addShortAt20(FlatBufferBuilder sink, short value) {
        sink.addShort(20, value, 0);
    }

    public static void addBoolAt25(FlatBufferBuilder sink, boolean value) {
        sink.addBoolean(25, value, false);
    }

    /**
     * Slot 30 is the third int written with addInt, so its value is a plain number.
     */
    public static void addIntAt30(FlatBufferBuilder sink, int value) {
        sink.addInt(30, value, 0);
    }

    public static void addIntAt14(FlatBufferBuilder sink, int value) {
        sink.addOffset(14, value, 0);
    }

    /**
     * As with the other offset slots, a value of 0 leaves slot 31 unset.
     */
    public static void addIntAt31(FlatBufferBuilder sink, int value) {
        sink.addOffset(31, value, 0);
    }
}
