/*
 * Maps tab and rank names to drawable ids. Each tab has a plain and a selected icon, while the
 * rank names are aliases, so several names resolve to the same drawable.
 */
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
    // result list ranks (area camera): the first three stand out
    public static final int iconType1 = R.drawable.camera_icon_top;
    public static final int iconType2 = R.drawable.camera_icon_top;
    public static final int iconType3 = R.drawable.camera_icon_top;
    /**
     * From rank 4 on, and for iconTypeDefault, every entry points to camera_icon, while ranks 1 to
     * 3 share one other drawable. Editing either image therefore changes every rank that uses it.
     */
    public static final int iconType4 = R.drawable.camera_icon;
    public static final int iconType5 = R.drawable.camera_icon;
    public static final int iconType6 = R.drawable.camera_icon;
    public static final int iconType7 = R.drawable.camera_icon;
    public static final int iconType8 = R.drawable.camera_icon;
    public static final int iconType9 = R.drawable.camera_icon;
    public static final int iconTypeDefault = R.drawable.camera_icon;
    // dialogs of the distance screen (area tools)
    public static final int WINDOW_BACKGROUND = R.drawable.tools_dialog_background;
}
