/*
 * Builds a seven-slot table from MethodKind positions to switch case numbers one through seven.
 */
package app.barcode.result;

public final class MessageMethodSwitchMap {
    // Maps each message method index to its switch case.
    public static final int[] MAPPING;

    static {
        // Calling values() makes MethodKind initialize before the table is filled; the returned
        // array is not kept.
        MethodKind.values();
        MAPPING = new int[7];
        try {
            // Every slot 0 to 6 is assigned, for example position 3 maps to case 1 and position 0
            // to case 6.
            MAPPING[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            MAPPING[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
