/*
 * Holds six compile-time int constants, all between 2131099788 (resourceId9) and 2131099933
 * (resourceId7), and each is inlined into the classes that read it.
 */
package app.res.ids;

public final class ResourceIdsSeptenary {
    public static final int detectorOptions = 2131099930;
    public static final int resourceId7 = 2131099933;
    public static final int resourceId9 = 2131099788;
    public static final int resourceId30 = 2131099906;
    public static final int modelInfo = 2131099929;
    public static final int resourceId37 = 2131099875;
}
