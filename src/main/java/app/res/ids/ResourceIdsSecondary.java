/*
 * Holds two compile-time int constants, resourceId9 and resourceId37.
 */
package app.res.ids;

public final class ResourceIdsSecondary {
    public static final int resourceId9 = 2131361795;
    public static final int resourceId37 = 2131361822;
}
