/*
 * Holds a single public int constant with a fixed literal value.
 */
package app.crash.config;

public final class LayoutIds {
    public static final int RES_7F0C00E0 = 2131493088;
}
