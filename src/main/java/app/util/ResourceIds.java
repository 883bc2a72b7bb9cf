/*
 * Holds a fixed array of nine int values and named constants for the indices 0 to 8 into it.
 */
package app.util;

public final class ResourceIds {
    public static final int[] ids = {2130968756, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969993, 2130969994};
    /**
     * Each indexN constant equals its position, so ids[indexEight] is the last element.
     */
    public static final int indexZero = 0;
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    public static final int indexThree = 3;
    public static final int indexFour = 4;
    public static final int indexFive = 5;
    public static final int indexSix = 6;
    public static final int indexSeven = 7;
    public static final int indexEight = 8;
}
