package app.res2;

import app.R;

/** Tab icons of the WP home (WallpaperHomeActivity and the default TabControllerImpl): the main screen's tab icons. */
public final class DrawableIds {
    public static final int firstLaunchDrawable = R.drawable.tab_home;
    public static final int firstLaunchSelectedDrawable = R.drawable.tab_home_selected;
    public static final int secondTabDrawable = R.drawable.tab_profile;
    public static final int secondTabSelectedDrawable = R.drawable.tab_profile_selected;
    public static final int iconHome = R.drawable.tab_home;
    public static final int iconMine = R.drawable.tab_home_selected;
    public static final int channelDrawable = R.drawable.tab_category;
    public static final int iconMessage = R.drawable.tab_category_selected;
    public static final int iconInfo = R.drawable.tab_profile;
    public static final int iconShare = R.drawable.tab_profile_selected;
    public static final int iconSettings = R.drawable.tab_profile;
    public static final int equityNameDrawable = R.drawable.tab_profile_selected;
}
