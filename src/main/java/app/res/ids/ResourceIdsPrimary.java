/*
 * Holds forty-two compile-time int constants: resourceId1 through resourceId42 without resourceId3
 * and resourceId35, plus detectorOptions and modelInfo. As with the other classes here, each value
 * is inlined into the classes that read it, so editing a number means recompiling them.
 */
package app.res.ids;

/**
 * Values range from 2131296421 (resourceId9) to 2131297673 (resourceId18), a band separate from
 * every other class in this package.
 */
public final class ResourceIdsPrimary {
    public static final int resourceId1 = 2131297671;
    public static final int resourceId2 = 2131297356;
    /**
     * Here detectorOptions (2131296511) and modelInfo (2131296510) differ by one, while in
     * AppContext they are 2130968735 and 2130968722. The pairing of names to numbers is set per
     * class and is never shared.
     */
    public static final int detectorOptions = 2131296511;
    public static final int resourceId4 = 2131297401;
    public static final int resourceId5 = 2131297400;
    public static final int resourceId6 = 2131297417;
    public static final int resourceId7 = 2131297348;
    public static final int resourceId8 = 2131297349;
    public static final int resourceId9 = 2131296421;
    public static final int resourceId10 = 2131297366;
    public static final int resourceId11 = 2131297358;
    public static final int resourceId12 = 2131297350;
    public static final int resourceId13 = 2131297410;
    public static final int resourceId14 = 2131297405;
    public static final int resourceId15 = 2131297394;
    public static final int resourceId16 = 2131297393;
    public static final int resourceId17 = 2131297577;
    public static final int resourceId18 = 2131297673;
    public static final int resourceId19 = 2131297353;
    public static final int resourceId20 = 2131297395;
    public static final int resourceId21 = 2131297421;
    public static final int resourceId22 = 2131297672;
    public static final int resourceId23 = 2131297408;
    public static final int resourceId24 = 2131297355;
    public static final int resourceId25 = 2131297392;
    public static final int resourceId26 = 2131297402;
    public static final int resourceId27 = 2131297588;
    public static final int resourceId28 = 2131297668;
    public static final int resourceId29 = 2131297669;
    public static final int resourceId30 = 2131296470;
    public static final int resourceId31 = 2131297415;
    public static final int resourceId32 = 2131297587;
    public static final int resourceId33 = 2131297411;
    public static final int resourceId34 = 2131297666;
    public static final int modelInfo = 2131296510;
    public static final int resourceId36 = 2131297352;
    public static final int resourceId37 = 2131296444;
    public static final int resourceId38 = 2131297670;
    public static final int resourceId39 = 2131297403;
    public static final int resourceId40 = 2131297535;
    public static final int resourceId41 = 2131297390;
    public static final int resourceId42 = 2131297404;
}
