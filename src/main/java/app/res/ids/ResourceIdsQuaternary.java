/*
 * Holds nineteen compile-time int constants whose names are all a subset of those in
 * ResourceIdsPrimary. Each name is bound to its own value in this class.
 */
package app.res.ids;

/**
 * All values fall between 2131492919 (resourceId9) and 2131493139 (resourceId20). For example,
 * resourceId9 here is not the 2131296421 that ResourceIdsPrimary gives the same name.
 */
public final class ResourceIdsQuaternary {

    public static final int resourceId2 = 2131493124;
    public static final int detectorOptions = 2131492929;
    public static final int resourceId7 = 2131493094;
    public static final int resourceId8 = 2131493095;
    public static final int resourceId9 = 2131492919;
    public static final int resourceId10 = 2131493127;
    public static final int resourceId11 = 2131493125;
    public static final int resourceId12 = 2131493096;
    public static final int resourceId15 = 2131493138;
    public static final int resourceId16 = 2131493133;
    public static final int resourceId19 = 2131493099;
    public static final int resourceId20 = 2131493139;
    public static final int resourceId24 = 2131493100;
    public static final int resourceId25 = 2131493132;
    public static final int resourceId30 = 2131492927;
    public static final int modelInfo = 2131492928;
    public static final int resourceId36 = 2131493098;
    public static final int resourceId37 = 2131492920;
    public static final int resourceId41 = 2131493129;
}
