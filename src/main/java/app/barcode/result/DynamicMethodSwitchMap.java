/*
 * Lookup table from MethodKind ordinals to the case numbers of a switch, filled once when the
 * class loads.
 */
package app.barcode.result;

public final class DynamicMethodSwitchMap {
    // Switch case number for each kind, indexed by ordinal.
    public static final int[] CASES;

    static {
        // Calling values() forces MethodKind to initialize before the table is built.
        MethodKind.values();
        // Seven slots cover ordinals 0 to 6, and any slot left unset stays 0; for example, ordinal
        // 3 maps to case 1 and ordinal 0 to case 6.
        CASES = new int[7];
        try {
            CASES[3] = 1;
        } catch (NoSuchFieldError ignore) {}
        try {
            CASES[4] = 2;
        } catch (NoSuchFieldError ignore) {}
        try {
            CASES[2] = 3;
        } catch (NoSuchFieldError ignore) {}
        try {
            CASES[5] = 4;
        } catch (NoSuchFieldError ignore) {}
        try {
            CASES[6] = 5;
        } catch (NoSuchFieldError ignore) {}
        try {
            CASES[0] = 6;
        } catch (NoSuchFieldError ignore) {}
        try {
            CASES[1] = 7;
        } catch (NoSuchFieldError ignore) {}
    }
}
