package app.res;

public final class DrawableIds {
    public static final int CHAIN_ALT_MASK = 2131231516;
    public static final int CHAIN_MASK = 2131231517;
    public static final int focusedBackground = app.R.drawable.uikit_focus_on;
    public static final int unfocusedBackground = app.R.drawable.uikit_focus_off;

}
