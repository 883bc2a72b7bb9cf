package app.model.data.tables;

import meltenia.u91bu94du91bu902.u913u91a.u917u917u941u913u935u91au941u91b;
import meltenia.u91bu94du91bu902.u913u91a.u935u941u93eu91bu92au917u935u91au941;

/**
 * Static helpers that write one table's fields into a sink. The number in each helper's name must
 * match the slot it passes, because writeAll pairs argument intAtN with addIntAtN. A mismatch
 * would put the value in another slot.
 */
public final class TableFieldWriter extends u935u941u93eu91bu92au917u935u91au941 {
    /**
     * Passes slot 11 with a default of 0. The long and boolean helpers pass 0L and false the same
     * way.
     */
    public static void addIntAt11(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(11, value, 0);
    }

    public static void addIntAt0(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(0, value, 0);
    }

    public static void addLongAt37(u917u917u941u913u935u91au941u91b sink, long value) {
        sink.गगुओवचुछ(37, value, 0L);
    }

    public static void addBoolAt28(u917u917u941u913u935u91au941u91b sink, boolean value) {
        sink.गगुओवचुछ(28, value, false);
    }

    public static void addIntAt22(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(22, value, 0);
    }

    public static void addIntAt21(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(21, value, 0);
    }

    public static void addIntAt39(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(39, value, 0);
    }

    public static void addIntAt1(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(1, value, 0);
    }

    public static void addLongAt38(u917u917u941u913u935u91au941u91b sink, long value) {
        sink.गगुओवचुछ(38, value, 0L);
    }

    public static void addBoolAt29(u917u917u941u913u935u91au941u91b sink, boolean value) {
        sink.गगुओवचुछ(29, value, false);
    }

    public static void addIntAt4(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(4, value, 0);
    }

    public static void addBoolAt46(u917u917u941u913u935u91au941u91b sink, boolean value) {
        sink.गगुओवचुछ(46, value, false);
    }

    /**
     * Must be the last call for a table. writeAll calls it only after every add helper has run.
     */
    public static int finish(u917u917u941u913u935u91au941u91b sink) {
        return sink.वुाछपगवचु();
    }

    // Writes all 47 fields of one table, wider values first, and returns the table's offset.
    public static int writeAll(
            u917u917u941u913u935u91au941u91b sink,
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
        // 47 is one more than the highest slot, 46. It also equals the 6 longs + 30 ints + 4
        // shorts + 7 booleans added below.
        sink.गगरछ्ुवुु(47);
        // Each width group runs in descending slot order: longs 38 to 2, ints 45 to 0, shorts 44
        // to 3, booleans 46 to 24. Keep a new field inside its own width group.
        addLongAt38(sink, longAt38);
        addLongAt37(sink, longAt37);
        addLongAt18(sink, longAt18);
        addLongAt10(sink, longAt10);
        addLongAt9(sink, longAt9);
        addLongAt2(sink, longAt2);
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
        // Nothing may be added after this; the result is the value handed back to the caller.
        return finish(sink);
    }

    /**
     * A null array throws NullPointerException at data.length before the sink is touched.
     */
    public static int addIntArray(u917u917u941u913u935u91au941u91b sink, int[] data) {
        // The first and third arguments are the element width in bytes, 4 here and 2 in
        // addShortArray. The second is the element count.
        sink.वंववपा(4, data.length, 4);
        // Elements go in last to first, so data[length - 1] reaches the sink first and data[0]
        // last. For an empty array the loop never runs, but both वंववपा calls still happen with a
        // count of 0.
        for (int i = data.length - 1; i >= 0; i--) {
            sink.वुाछपगवचु(data[i]);
        }
        return sink.वंववपा();
    }

    /**
     * Same steps as addIntArray with 2-byte elements; a null array also throws at data.length.
     */
    public static int addShortArray(u917u917u941u913u935u91au941u91b sink, short[] data) {
        sink.वंववपा(2, data.length, 2);
        for (int i = data.length - 1; i >= 0; i--) {
            sink.गगुओवचुछ(data[i]);
        }
        return sink.वंववपा();
    }

    public static void addIntAt40(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(40, value, 0);
    }

    public static void addLongAt2(u917u917u941u913u935u91au941u91b sink, long value) {
        sink.गगुओवचुछ(2, value, 0L);
    }

    public static void addShortAt3(u917u917u941u913u935u91au941u91b sink, short value) {
        sink.गगुओवचुछ(3, value, 0);
    }

    public static void addBoolAt24(u917u917u941u913u935u91au941u91b sink, boolean value) {
        sink.गगुओवचुछ(24, value, false);
    }

    public static void addIntAt13(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(13, value, 0);
    }

    public static void addIntAt12(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(12, value, 0);
    }

    public static void addIntAt5(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(5, value, 0);
    }

    public static void addIntAt34(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(34, value, 0);
    }

    public static void addIntAt32(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(32, value, 0);
    }

    public static void addIntAt17(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(17, value, 0);
    }

    public static void addIntAt16(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(16, value, 0);
    }

    public static void addIntAt7(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.गगुओवचुछ(7, value, 0);
    }

    public static void addIntAt19(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(19, value, 0);
    }

    public static void addIntAt33(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(33, value, 0);
    }

    public static void addIntAt8(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(8, value, 0);
    }

    public static void addIntAt15(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.गगुओवचुछ(15, value, 0);
    }

    public static void addIntAt23(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(23, value, 0);
    }

    /**
     * Same steps and order as addIntArray, including the empty and null cases.
     */
    public static int addIntArrayValues(u917u917u941u913u935u91au941u91b sink, int[] data) {
        sink.वंववपा(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            sink.वुाछपगवचु(data[i]);
        }
        return sink.वंववपा();
    }

    public static void addIntAt43(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(43, value, 0);
    }

    public static void addLongAt10(u917u917u941u913u935u91au941u91b sink, long value) {
        sink.गगुओवचुछ(10, value, 0L);
    }

    public static void addShortAt41(u917u917u941u913u935u91au941u91b sink, short value) {
        sink.गगुओवचुछ(41, value, 0);
    }

    public static void addBoolAt26(u917u917u941u913u935u91au941u91b sink, boolean value) {
        sink.गगुओवचुछ(26, value, false);
    }

    public static void addIntAt36(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(36, value, 0);
    }

    public static void addIntAt35(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(35, value, 0);
    }

    public static void addIntAt45(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(45, value, 0);
    }

    public static void addLongAt18(u917u917u941u913u935u91au941u91b sink, long value) {
        sink.गगुओवचुछ(18, value, 0L);
    }

    public static void addShortAt44(u917u917u941u913u935u91au941u91b sink, short value) {
        sink.गगुओवचुछ(44, value, 0);
    }

    public static void addBoolAt27(u917u917u941u913u935u91au941u91b sink, boolean value) {
        sink.गगुओवचुछ(27, value, false);
    }

    public static void addIntAt6(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(6, value, 0);
    }

    /**
     * Same steps and order as addIntArray, including the empty and null cases.
     */
    public static int addIntArrayItems(u917u917u941u913u935u91au941u91b sink, int[] data) {
        sink.वंववपा(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            sink.वुाछपगवचु(data[i]);
        }
        return sink.वंववपा();
    }

    public static void addIntAt42(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(42, value, 0);
    }

    public static void addLongAt9(u917u917u941u913u935u91au941u91b sink, long value) {
        sink.गगुओवचुछ(9, value, 0L);
    }

    public static void addShortAt20(u917u917u941u913u935u91au941u91b sink, short value) {
        sink.गगुओवचुछ(20, value, 0);
    }

    public static void addBoolAt25(u917u917u941u913u935u91au941u91b sink, boolean value) {
        sink.गगुओवचुछ(25, value, false);
    }

    public static void addIntAt30(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.गगुओवचुछ(30, value, 0);
    }

    public static void addIntAt14(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(14, value, 0);
    }

    public static void addIntAt31(u917u917u941u913u935u91au941u91b sink, int value) {
        sink.वुाछपगवचु(31, value, 0);
    }
}
