/*
 * Stand-in for the vendor's privacy-compliance SDK (sdk.privacy.core, not served): records whether the privacy
 * dialog was shown and what the user answered.
 */
package sdk.privacy.core.init;

public final class PrivacySdk {
    private static volatile boolean dialogShown;
    private static volatile Boolean agreed;

    private PrivacySdk() {
    }

    public static void onDialogShown() {
        dialogShown = true;
    }

    public static void onAgree() {
        agreed = Boolean.TRUE;
    }

    public static void onDisagree() {
        agreed = Boolean.FALSE;
    }

    public static boolean isDialogShown() {
        return dialogShown;
    }

    /** The user's answer, or null before one was given. */
    public static Boolean getAgreed() {
        return agreed;
    }
}
