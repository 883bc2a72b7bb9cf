/*
 * Fills a seven-entry int table once, during class initialization, with the same ordinal-to-label
 * values as ShapeSwitchMap.
 */
package app.barcode.schema;

import app.barcode.result.MethodKind;

// Lookup table from enum ordinal to switch case label.
public final class ValueSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        // Calling values() makes MethodKind initialize first; the returned array is not kept.
        MethodKind.values();
        int[] iArr = new int[7];
        SWITCH_MAP = iArr;
        try {
            // Ordinal 3 maps to 1 and ordinal 1 maps to 7. A lookup with an ordinal of 7 or more
            // would throw ArrayIndexOutOfBoundsException.
            iArr[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            SWITCH_MAP[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            SWITCH_MAP[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            SWITCH_MAP[6] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            SWITCH_MAP[0] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            SWITCH_MAP[1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
