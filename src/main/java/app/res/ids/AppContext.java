/*
 * Holds a flat table of int constants and nothing else: there are no methods, no instance state,
 * and no value computed at run time. Each field is a static final int with a literal initializer,
 * so javac treats it as a compile-time constant and copies the number into any class that reads
 * it. A changed value therefore reaches those classes only when they are recompiled.
 */
package app.res.ids;

/**
 * Every value here lies between 2130968645 (resourceId9) and 2130970159 (resourceId17), a band
 * that no other class in this package overlaps, so a number alone shows which class it came from.
 */
public final class AppContext {
    public static final int resourceId2 = 2130968796;
    public static final int detectorOptions = 2130968735;
    public static final int resourceId4 = 2130969332;
    public static final int resourceId5 = 2130969331;
    public static final int resourceId6 = 2130970096;
    public static final int resourceId7 = 2130968750;
    public static final int resourceId8 = 2130968779;
    public static final int resourceId9 = 2130968645;
    public static final int resourceId10 = 2130968931;
    public static final int resourceId11 = 2130968929;
    public static final int resourceId12 = 2130968780;
    public static final int resourceId13 = 2130969986;
    public static final int resourceId14 = 2130969984;
    public static final int resourceId15 = 2130969314;
    public static final int resourceId16 = 2130969313;
    public static final int resourceId17 = 2130970159;
    public static final int resourceId19 = 2130968789;
    public static final int resourceId20 = 2130969326;
    public static final int resourceId21 = 2130970111;
    public static final int resourceId23 = 2130969985;
    public static final int resourceId24 = 2130968792;
    public static final int resourceId25 = 2130969059;
    public static final int resourceId26 = 2130969388;
    public static final int resourceId30 = 2130968686;
    public static final int resourceId31 = 2130970052;
    public static final int resourceId33 = 2130969987;
    public static final int modelInfo = 2130968722;
    public static final int resourceId36 = 2130968788;
    public static final int resourceId37 = 2130968664;
    public static final int resourceId39 = 2130969857;
    public static final int resourceId40 = 2130970114;
    public static final int resourceId41 = 2130968932;
    public static final int resourceId42 = 2130969983;
}
