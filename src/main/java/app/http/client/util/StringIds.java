package app.http.client.util;

public final class StringIds {
    public static final int stringId01 = 2131820739;
    public static final int stringId02 = 2131820740;
    public static final int stringId03 = 2131820749;
    public static final int stringId04 = 2131820719;
    public static final int stringId05 = 2131820732;
    public static final int stringId06 = 2131820736;
    public static final int stringId07 = 2131820725;
}
