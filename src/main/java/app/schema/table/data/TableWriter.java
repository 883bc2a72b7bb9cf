package app.schema.table.data;

import meltenia.u91bu94du91bu902.u913u91a.u917u917u941u913u935u91au941u91b;
import meltenia.u91bu94du91bu902.u913u91a.u935u941u93eu91bu92au917u935u91au941;

/**
 * Static helpers that write one record into the given builder, using slot numbers 0 to 29.
 */
public final class TableWriter extends u935u941u93eu91bu92au917u935u91au941 {

    public static int endTable(u917u917u941u913u935u91au941u91b builder) {
        return builder.वुाछपगवचु();
    }

    public static int createIntVectorA(u917u917u941u913u935u91au941u91b builder, int[] data) {
        // The vector is opened for data.length elements of 4 bytes each. With an empty array the
        // loop writes nothing, and the vector is still closed and its result returned.
        builder.वंववपा(4, data.length, 4);
        // Elements are written back to front.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.वुाछपगवचु(data[i]);
        }
        return builder.वंववपा();
    }

    /**
     * This has the same steps and output as createIntVectorA.
     */
    public static int createIntVectorB(u917u917u941u913u935u91au941u91b builder, int[] data) {
        builder.वंववपा(4, data.length, 4);
        // It is written back to front here too, so data[0] is written last.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.वुाछपगवचु(data[i]);
        }
        return builder.वंववपा();
    }

    /**
     * This has the same steps and output as createIntVectorA.
     */
    public static int createIntVectorC(u917u917u941u913u935u91au941u91b builder, int[] data) {
        builder.वंववपा(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.वुाछपगवचु(data[i]);
        }
        return builder.वंववपा();
    }

    /**
     * Parameters follow their own order, not slot order. Check each slot number against its add
     * helper when adding or moving a field.
     */
    public static int createRecord(u917u917u941u913u935u91au941u91b builder, int value, int _id, long balance, short code, int age, int level, int count, int flags, int score, long chapter, long updated_at, int rank, int delta, int status, int head, byte grade, int region_id, int epoch, long seed, long _label, int weight, int remainder, int remaining, int result, int high, int low, int mid, int offset, int shift, int count_zh) {
        // Fields are added largest first: longs, ints, then the short and the byte.
        builder.गगरछ्ुवुु(30);
        // The 30 passed above is one more than the highest slot used here (29). A field at slot 30
        // or above needs it raised.
        addLongSlot19(builder, _label);
        addLongSlot18(builder, seed);
        addLongSlot10(builder, updated_at);
        addLongSlot9(builder, chapter);
        addLongSlot2(builder, balance);
        // The ints follow all five longs, in descending slot order.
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
        // The short and the byte come last, after every 4- and 8-byte value.
        addShortSlot3(builder, code);
        addByteSlot15(builder, grade);
        // This must come after the last add. Its int result is returned unchanged.
        return endTable(builder);
    }

    /**
     * Every add helper passes 0 (0L for longs) as the third argument, next to its slot number.
     */
    public static void addByteSlot15(u917u917u941u913u935u91au941u91b builder, byte grade) {
        builder.गगुओवचुछ(15, grade, 0);
    }

    public static void addIntSlot8(u917u917u941u913u935u91au941u91b builder, int score) {
        builder.वुाछपगवचु(8, score, 0);
    }

    public static void addIntSlot7(u917u917u941u913u935u91au941u91b builder, int flags) {
        builder.गगुओवचुछ(7, flags, 0);
    }

    public static void addIntSlot27(u917u917u941u913u935u91au941u91b builder, int offset) {
        builder.वुाछपगवचु(27, offset, 0);
    }

    public static void addIntSlot26(u917u917u941u913u935u91au941u91b builder, int mid) {
        builder.वुाछपगवचु(26, mid, 0);
    }

    public static void addLongSlot19(u917u917u941u913u935u91au941u91b builder, long _label) {
        builder.गगुओवचुछ(19, _label, 0L);
    }

    public static void addIntSlot16(u917u917u941u913u935u91au941u91b builder, int region_id) {
        builder.वुाछपगवचु(16, region_id, 0);
    }

    public static void addIntSlot6(u917u917u941u913u935u91au941u91b builder, int count) {
        builder.वुाछपगवचु(6, count, 0);
    }

    public static void addIntSlot28(u917u917u941u913u935u91au941u91b builder, int shift) {
        builder.वुाछपगवचु(28, shift, 0);
    }

    public static void addIntSlot22(u917u917u941u913u935u91au941u91b builder, int remaining) {
        builder.गगुओवचुछ(22, remaining, 0);
    }

    public static void addIntSlot24(u917u917u941u913u935u91au941u91b builder, int high) {
        builder.वुाछपगवचु(24, high, 0);
    }

    public static void addIntSlot17(u917u917u941u913u935u91au941u91b builder, int epoch) {
        builder.वुाछपगवचु(17, epoch, 0);
    }

    public static void addIntSlot20(u917u917u941u913u935u91au941u91b builder, int weight) {
        builder.वुाछपगवचु(20, weight, 0);
    }

    public static void addIntSlot29(u917u917u941u913u935u91au941u91b builder, int count_zh) {
        builder.वुाछपगवचु(29, count_zh, 0);
    }

    public static void addIntSlot13(u917u917u941u913u935u91au941u91b builder, int status) {
        builder.गगुओवचुछ(13, status, 0);
    }

    public static void addLongSlot18(u917u917u941u913u935u91au941u91b builder, long seed) {
        builder.गगुओवचुछ(18, seed, 0L);
    }

    public static void addIntSlot25(u917u917u941u913u935u91au941u91b builder, int low) {
        builder.वुाछपगवचु(25, low, 0);
    }

    public static void addLongSlot2(u917u917u941u913u935u91au941u91b builder, long balance) {
        builder.गगुओवचुछ(2, balance, 0L);
    }

    public static void addIntSlot12(u917u917u941u913u935u91au941u91b builder, int delta) {
        builder.वुाछपगवचु(12, delta, 0);
    }

    public static void addIntSlot23(u917u917u941u913u935u91au941u91b builder, int result) {
        builder.वुाछपगवचु(23, result, 0);
    }

    public static void addShortSlot3(u917u917u941u913u935u91au941u91b builder, short code) {
        builder.गगुओवचुछ(3, code, 0);
    }

    public static void addLongSlot10(u917u917u941u913u935u91au941u91b builder, long updated_at) {
        builder.गगुओवचुछ(10, updated_at, 0L);
    }

    public static void addIntSlot5(u917u917u941u913u935u91au941u91b builder, int level) {
        builder.वुाछपगवचु(5, level, 0);
    }

    public static void addIntSlot4(u917u917u941u913u935u91au941u91b builder, int age) {
        builder.वुाछपगवचु(4, age, 0);
    }

    public static void addIntSlot11(u917u917u941u913u935u91au941u91b builder, int rank) {
        builder.वुाछपगवचु(11, rank, 0);
    }

    public static void addIntSlot1(u917u917u941u913u935u91au941u91b builder, int _id) {
        builder.वुाछपगवचु(1, _id, 0);
    }

    public static void addIntSlot14(u917u917u941u913u935u91au941u91b builder, int head) {
        builder.गगुओवचुछ(14, head, 0);
    }

    public static void addLongSlot9(u917u917u941u913u935u91au941u91b builder, long chapter) {
        builder.गगुओवचुछ(9, chapter, 0L);
    }

    public static void addIntSlot21(u917u917u941u913u935u91au941u91b builder, int remainder) {
        builder.वुाछपगवचु(21, remainder, 0);
    }

    /**
     * Slot 0 is the last int added in createRecord.
     */
    public static void addIntSlot0(u917u917u941u913u935u91au941u91b builder, int value) { builder.वुाछपगवचु(0, value, 0); }
}
