package sdk.privacy.core.init;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.net.AppInfo;

/**
 * Stand-in for the maker's privacy SDK (not served): keeps the user's answer to the privacy agreement,
 * persisted in the app's SharedPreferences, for the code that may only collect or report after it.
 */
public final class PrivacySdk {
    private static final String PREFS = "privacy_sdk";
    private static final String KEY_AGREED = "agreed";

    private static SharedPreferences prefs() {
        return AppInfo.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void onAgree() {
        prefs().edit().putBoolean(KEY_AGREED, true).apply();
    }

    public static void onDisagree() {
        prefs().edit().putBoolean(KEY_AGREED, false).apply();
    }

    /** The splash showed the privacy dialog (nothing to keep for it here). */
    public static void onDialogShown() {
    }

    public static boolean isAgreed() {
        Context context = AppInfo.getContext();
        return context != null && prefs().getBoolean(KEY_AGREED, false);
    }
}
