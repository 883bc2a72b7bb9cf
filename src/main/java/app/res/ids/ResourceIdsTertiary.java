/*
 * Holds four compile-time int constants, between 2130837505 (resourceId9) and 2130837529
 * (modelInfo), the lowest values in this package.
 */
package app.res.ids;

public final class ResourceIdsTertiary {
    public static final int resourceId9 = 2130837505;
    public static final int resourceId30 = 2130837528;
    public static final int modelInfo = 2130837529;
    public static final int resourceId37 = 2130837506;
}
