/*
 * Holds string resource ids: seven literal constants and seven taken from the generated R class
 * for the profile tab, VIP messages and the purchase popup's agreement link.
 */
package app.http.client.util;

public final class StringIds {
    /**
     * These literal values are fixed here, so unlike the R-based fields below they are not updated
     * when the generated R class changes.
     */
    public static final int stringId01 = 2131820739;
    public static final int stringId02 = 2131820740;
    public static final int stringId03 = 2131820749;
    public static final int stringId04 = 2131820719;
    public static final int stringId05 = 2131820732;
    public static final int stringId06 = 2131820736;
    public static final int stringId07 = 2131820725;

    // area account/vip: the profile tab, history and VIP web page
    public static final int privacyPolicy = app.R.string.uikit_privacy_policy;
    public static final int userAgreement = app.R.string.uikit_user_agreement;
    public static final int tipRes = app.R.string.vip_tip;
    public static final int payFailRes = app.R.string.vip_pay_fail;
    public static final int buySuccessTemplate = app.R.string.vip_buy_success;
    public static final int vipNameRes = app.R.string.vip_name;
    // area vip: the purchase popup's agreement link
    public static final int linkUrl = app.R.string.vip_agreement_url;
}
