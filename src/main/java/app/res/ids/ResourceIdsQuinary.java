/*
 * Holds twenty compile-time int constants, with the names of ResourceIdsQuaternary plus
 * resourceId5, but every value differs from that class.
 */
package app.res.ids;

/**
 * Values run from 2131820596 (resourceId9) to 2131820811 (resourceId5). resourceId30 and modelInfo
 * are adjacent numbers (2131820602, 2131820603), as they are in ResourceIdsQuaternary (2131492927,
 * 2131492928).
 */
public final class ResourceIdsQuinary {
    public static final int resourceId2 = 2131820769;
    public static final int detectorOptions = 2131820605;
    public static final int resourceId5 = 2131820811;
    public static final int resourceId7 = 2131820652;
    public static final int resourceId8 = 2131820653;
    public static final int resourceId9 = 2131820596;
    public static final int resourceId10 = 2131820778;
    public static final int resourceId11 = 2131820772;
    public static final int resourceId12 = 2131820664;
    public static final int resourceId15 = 2131820799;
    public static final int resourceId16 = 2131820798;
    public static final int resourceId19 = 2131820767;
    public static final int resourceId20 = 2131820800;
    public static final int resourceId24 = 2131820768;
    public static final int resourceId25 = 2131820797;
    public static final int resourceId30 = 2131820602;
    public static final int modelInfo = 2131820603;
    public static final int resourceId36 = 2131820766;
    public static final int resourceId37 = 2131820601;
    public static final int resourceId41 = 2131820783;
}
