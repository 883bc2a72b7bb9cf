package app.res;

public final class LayoutIds {
    public static final int DIALOG_ALT_FRAME = 2131492910;
    public static final int DIALOG_FRAME = 2131492911;
    public static final int DIALOG_EXTRA_FRAME = 2131492905;
    public static final int SECTION_ALT_FRAME = 2131492908;
    public static final int SECTION_FRAME = 2131492909;
    public static final int SECTION_EXTRA_FRAME = 2131492906;

}
