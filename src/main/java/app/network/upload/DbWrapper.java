package app.network.upload;

import app.R;

/** String ids of the main screen. */
public final class DbWrapper {
    public static final int backPressHint = R.string.main_back_press_hint;
    public static final int titleHome = R.string.main_tab_home;
    public static final int titleCategory = R.string.main_tab_category;
    public static final int titleProfile = R.string.main_tab_profile;
}
