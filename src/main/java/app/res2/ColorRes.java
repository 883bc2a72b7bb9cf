package app.res2;

/**
 * 颜色资源ID
 */
public final class ColorRes {

    public static final int colorPrimary = 2131099683;

    public static final int colorSecondary = 2131099740;

    public static final int colorAccent = 2131099742;

    public static final int colorText = 2131099741;

    public static final int colorBackground = 2131100029;

    // area pages: the WP home's selected tab text
    public static final int colorSelected = app.R.color.wp_tab_text_selected;
}
