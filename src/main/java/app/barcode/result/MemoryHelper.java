/*
 * Exposes the libcore Memory class and a fixed offset constant of zero.
 */
package app.barcode.result;

import libcore.io.Memory;

public final class MemoryHelper {
    public static final int OFFSET;

    static {
        OFFSET = 0;
        Class<Memory> c = Memory.class;
    }

    public static Class memoryClass() {
        return Memory.class;
    }
}
