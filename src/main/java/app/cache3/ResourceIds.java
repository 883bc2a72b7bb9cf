/*
 * Holds one integer resource identifier, set once at class initialization.
 */
package app.cache3;

public final class ResourceIds {

    public static final int resourceId;

    static {
        resourceId = 2131034118;
    }
}
