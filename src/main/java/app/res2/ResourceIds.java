package app.res2;

import app.R;

/** View ids of the web page screen. */
public final class ResourceIds {
    public static final int webViewId = R.id.web_view;
    public static final int progressBarId = R.id.web_progress;
    public static final int equityNameId = R.id.web_back;
    public static final int titleId = R.id.web_title;
    // the permission manager's list and its items
    public static final int recyclerView = R.id.permission_list;
    public static final int titleTextId = R.id.permission_title;
    public static final int subtitleTextId = R.id.permission_desc;
    // the about/agreement screen
    public static final int appNameId = R.id.about_app_name;
    public static final int backId = R.id.about_back;
    public static final int privacyId = R.id.about_privacy;
    public static final int userAgreementId = R.id.about_user_agreement;
}
