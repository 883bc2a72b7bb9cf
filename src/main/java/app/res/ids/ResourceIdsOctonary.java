/*
 * Holds the largest set of int constants in this package, fifty-three static final int literals
 * that reach callers inlined at compile time. Besides the names shared with the other classes, it
 * adds resourceId43 through resourceId53, which no other class here declares. It omits resourceId3
 * and resourceId35.
 */
package app.res.ids;

/**
 * Values span 2131165284 (resourceId9) to 2131165748 (resourceId47), so a number from this class
 * never equals one from any other class in the package.
 */
public final class ResourceIdsOctonary {
    public static final int resourceId1 = 2131165632;
    public static final int resourceId2 = 2131165532;
    public static final int detectorOptions = 2131165309;
    /**
     * resourceId43 to resourceId53 exist only in this class, so code that names them through any
     * other class of this package will not compile.
     */
    public static final int resourceId43 = 2131165746;
    public static final int resourceId44 = 2131165725;
    public static final int resourceId4 = 2131165551;
    public static final int resourceId5 = 2131165550;
    public static final int resourceId6 = 2131165572;
    public static final int resourceId7 = 2131165323;
    public static final int resourceId8 = 2131165324;
    public static final int resourceId9 = 2131165284;
    public static final int resourceId10 = 2131165538;
    public static final int resourceId11 = 2131165533;
    public static final int resourceId12 = 2131165327;
    public static final int resourceId13 = 2131165569;
    public static final int resourceId45 = 2131165658;
    public static final int resourceId46 = 2131165660;
    public static final int resourceId14 = 2131165560;
    public static final int resourceId15 = 2131165548;
    public static final int resourceId47 = 2131165748;
    public static final int resourceId16 = 2131165547;
    public static final int resourceId17 = 2131165610;
    public static final int resourceId18 = 2131165634;
    public static final int resourceId19 = 2131165330;
    public static final int resourceId20 = 2131165549;
    public static final int resourceId21 = 2131165576;
    public static final int resourceId22 = 2131165633;
    public static final int resourceId23 = 2131165561;
    public static final int resourceId24 = 2131165531;
    public static final int resourceId48 = 2131165657;
    public static final int resourceId25 = 2131165546;
    public static final int resourceId26 = 2131165552;
    public static final int resourceId49 = 2131165691;
    public static final int resourceId27 = 2131165613;
    public static final int resourceId28 = 2131165618;
    public static final int resourceId50 = 2131165745;
    public static final int resourceId29 = 2131165619;
    public static final int resourceId30 = 2131165303;
    public static final int resourceId31 = 2131165571;
    public static final int resourceId32 = 2131165611;
    public static final int resourceId33 = 2131165570;
    public static final int resourceId34 = 2131165617;
    /**
     * The name modelInfo recurs in seven other classes here with unrelated values, for example
     * 2130968722 in AppContext, so only the class qualifier decides which number a reader gets.
     */
    public static final int modelInfo = 2131165304;
    public static final int resourceId51 = 2131165737;
    public static final int resourceId36 = 2131165329;
    public static final int resourceId37 = 2131165299;
    public static final int resourceId38 = 2131165631;
    public static final int resourceId39 = 2131165553;
    public static final int resourceId40 = 2131165578;
    public static final int resourceId41 = 2131165545;
    public static final int resourceId52 = 2131165747;
    public static final int resourceId42 = 2131165554;
    public static final int resourceId53 = 2131165635;
}
