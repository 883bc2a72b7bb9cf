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

    // the WP home: its fragment container and tab bar
    public static final int containerId = R.id.wp_container;
    public static final int tabBarId = R.id.wp_tab_bar;
    // the WP home's scan tab: scan tiles and tool tiles
    public static final int firstLaunchId = R.id.wp_scan_common;
    public static final int vegetablesId = R.id.wp_scan_vegetables;
    public static final int redWineId = R.id.wp_scan_wine;
    public static final int qrCodeId = R.id.wp_scan_qr;
    public static final int channelId = R.id.wp_scan_car;
    public static final int backupHostId = R.id.wp_scan_logo;
    public static final int multipleBodyId = R.id.wp_scan_multi;
    public static final int animalId = R.id.wp_scan_animal;
    public static final int spiritId = R.id.wp_tool_spirit;
    public static final int protractorId = R.id.wp_tool_protractor;
    public static final int guaHuaId = R.id.wp_tool_hang;
    // the WP home's agreement tab
    public static final int titleText = R.id.wp_about_title;
    public static final int disclaimerLayout = R.id.wp_about_disclaimer;
    public static final int agreementEntryLayout = R.id.wp_about_entry;
    public static final int userAgreementLayout = R.id.wp_about_user_agreement;
    public static final int privacyAgreementLayout = R.id.wp_about_privacy;
    // the tiles of HomeFragment2
    public static final int scanLayoutId = R.id.tiles_scan;
    public static final int commonResultLayoutId = R.id.tiles_common;
    public static final int wordPhotoLayoutId = R.id.tiles_word_photo;
    public static final int carLayoutId = R.id.tiles_car;
    public static final int commonSignLayoutId = R.id.tiles_common_sign;
    public static final int privacyLayoutId = R.id.tiles_privacy;
    public static final int userAgreementLayoutId = R.id.tiles_user_agreement;
    public static final int shareLayoutId = R.id.tiles_share;
    public static final int helpLayoutId = R.id.tiles_help;
    public static final int appNameTextId = R.id.tiles_app_name;
}
