/*
 * Names twenty int constants, layout01 to layout20, as fixed literals; ApiTask returns layout03
 * from its getApplication.
 */
package app.ui.lazy;

public final class LayoutRes2 {
    /**
     * The numbering of the names does not follow the order of the values. For example, layout02 is
     * lower than layout01 and layout06 is lower than both, so look each one up by name, never by
     * its suffix or its position.
     */
    public static final int layout01 = 2131492939;
    public static final int layout02 = 2131492930;
    public static final int layout03 = 2131493207;
    public static final int layout04 = 2131492931;
    public static final int layout05 = 2131492933;
    public static final int layout06 = 2131492894;
    public static final int layout07 = 2131492942;
    public static final int layout08 = 2131492940;
    public static final int layout09 = 2131492934;
    public static final int layout10 = 2131492947;
    public static final int layout11 = 2131492946;
    public static final int layout12 = 2131492936;
    public static final int layout13 = 2131492948;
    public static final int layout14 = 2131492937;
    public static final int layout15 = 2131492945;
    public static final int layout16 = 2131492897;
    public static final int layout17 = 2131492899;
    public static final int layout18 = 2131492935;
    public static final int layout19 = 2131492895;
    public static final int layout20 = 2131492943;
}
