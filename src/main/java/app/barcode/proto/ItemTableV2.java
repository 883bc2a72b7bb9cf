package app.barcode.proto;

/**
 * Enum of FileDao's mode field; ColumnTable is its verifier. The enum's numbers are not in the tree (the
 * schema strings are hidden), so the numbers from 0 are its constants in order: number n is constant n + 1,
 * and 0 means unknown (a negative number).
 */
public final class ItemTableV2 {
    public static int convert(int value) {
        return value >= 0 ? value + 1 : 0;
    }

    public static int checkValue(int value) {
        return convert(value);
    }
}
