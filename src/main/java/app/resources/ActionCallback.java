/*
 * Holds two fixed integer constants, which are inlined into callers at compile time.
 */
package app.resources;

public final class ActionCallback {

    public static final int ACTION_02E5 = 2131231461;
    public static final int ACTION_02E6 = 2131231462;

}
