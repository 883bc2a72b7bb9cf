/*
 * Seven int compile-time constants, all in the 0x7f08 range, which javac inlines into readers;
 * modelInfo here is a plain int, unlike ActionCallback's array.
 */
package app.res.ids;

public final class AppInfo {
    public static final int detectorOptions = 0x7f0802cf;
    public static final int ENTRY_2 = 0x7f0802d1;
    public static final int ENTRY_3 = 0x7f0802d7;
    public static final int ENTRY_5 = 0x7f08026b;
    public static final int modelInfo = 0x7f0802ce;
    public static final int ENTRY_7 = 0x7f080269;
    public static final int ENTRY_4 = 0x7f080114;
}
