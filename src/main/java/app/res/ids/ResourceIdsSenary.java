/*
 * Holds eighteen compile-time int constants, with the names of ResourceIdsQuaternary minus
 * resourceId20, each holding a value inside this class's own numeric band.
 */
package app.res.ids;

/**
 * Values range from 2131886483 (resourceId9) to 2131886898 (resourceId15), above every value in
 * ResourceIdsQuinary.
 */
public final class ResourceIdsSenary {
    public static final int resourceId2 = 2131886818;
    public static final int detectorOptions = 2131886775;
    public static final int resourceId7 = 2131886781;
    public static final int resourceId8 = 2131886782;
    public static final int resourceId9 = 2131886483;
    public static final int resourceId10 = 2131886829;
    public static final int resourceId11 = 2131886828;
    public static final int resourceId12 = 2131886783;
    public static final int resourceId15 = 2131886898;
    public static final int resourceId16 = 2131886893;
    public static final int resourceId19 = 2131886804;
    public static final int resourceId24 = 2131886822;
    public static final int resourceId25 = 2131886837;
    public static final int resourceId30 = 2131886548;
    public static final int modelInfo = 2131886708;
    public static final int resourceId36 = 2131886795;
    public static final int resourceId37 = 2131886547;
    public static final int resourceId41 = 2131886836;
}
