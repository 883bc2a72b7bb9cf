/*
 * Holds four fixed int constants under numbered names; the class has no behaviour.
 */
package app.ui.lazy;

public final class DbWrapper {

    public static final int id1 = 2131820657;
    public static final int id2 = 2131820660;
    public static final int id3 = 2131820662;
    public static final int id4 = 2131820659;
}
