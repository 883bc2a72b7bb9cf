/*
 * Holds four fixed int constants under numbered names; the class has no behaviour.
 */
package app.ui.lazy;

public final class ActionCallback {
    public static final int id1 = 2131099685;
    public static final int id2 = 2131099742;
    public static final int id3 = 2131099812;
    public static final int id4 = 2131099741;
}
