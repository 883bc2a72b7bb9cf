/*
 * Holds one compile-time int constant, resourceId9, and nothing else.
 */
package app.res.ids;

public final class ResourceIdsNonary {
    public static final int resourceId9 = 2131689472;
}
