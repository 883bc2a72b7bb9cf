package app.network.upload;

import app.R;

/** Drawable ids the screens read. */
public final class DrawableRes2 {
    public static final int iconHome = R.drawable.tab_home;
    public static final int iconHomeSelected = R.drawable.tab_home_selected;
    public static final int iconCategory = R.drawable.tab_category;
    public static final int iconCategorySelected = R.drawable.tab_category_selected;
    public static final int iconProfile = R.drawable.tab_profile;
    public static final int iconProfileSelected = R.drawable.tab_profile_selected;
}
