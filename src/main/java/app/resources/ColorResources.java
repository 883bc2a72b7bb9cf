/*
 * Holds two fixed integer constants, which are inlined into callers at compile time.
 */
package app.resources;

public final class ColorResources {

    public static final int COLOR_0250 = 2131165776;
    public static final int COLOR_0254 = 2131165780;
}
