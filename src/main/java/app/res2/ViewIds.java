/*
 * Collects string resource ids as int constants, some as fixed numbers and some read from app.R.
 * AgreementFragment passes userAgreementString and privacyAgreementString as link titles, and
 * TabControllerImpl uses several others as tab labels.
 */
package app.res2;

/**
 * 字符串资源常量管理
 */
public final class ViewIds {

    public static final int textAppName = 2131820929;

    public static final int textTitle = 2131820953;

    public static final int textSubtitle = 2131820923;

    public static final int textAgreementTitle = 2131820927;

    public static final int textDisclaimer = 2131820966;

    public static final int textUserAgreement = 2131820932;

    public static final int textPrivacy = 2131820924;

    public static final int textContact = 2131820925;

    public static final int textVersion = 2131820928;

    /**
     * Passed as the title with the privacy address to LinkOpener when the privacy row is tapped.
     */
    public static final int privacyAgreementString = 2131820972;

    public static final int userAgreementString = 2131820987;

    public static final int textAccept = 2131820967;

    public static final int textCancel = 2131820968;

    public static final int textSkip = 2131820961;

    public static final int textDone = 2131820970;

    public static final int textLater = 2131820969;

    public static final int textHome = 2131820960;

    public static final int textLegal = 2131820606;

    public static final int textLink = 2131820971;


    /**
     * These come from the generated app.R class, so they follow the resource table rather than a
     * fixed number.
     */
    public static final int textDialogTitle = app.R.string.web_dialog_title;
    // area pages: the permission manager's items
    public static final int titleLocation = app.R.string.permission_location;
    public static final int descLocation = app.R.string.permission_location_desc;
    public static final int titleBattery = app.R.string.permission_battery;
    public static final int titleUsage = app.R.string.permission_usage;

    // area pages: the WP home's tabs
    public static final int textTabOne = app.R.string.wp_tab_scan;
    public static final int textTabTwo = app.R.string.wp_tab_about;
}
