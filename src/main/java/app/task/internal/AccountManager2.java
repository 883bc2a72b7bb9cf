/*
 * Reads this app's version code from the package manager as a string and builds a hyphen-separated
 * language tag from a Locale. From Lollipop on it uses the platform tag, and on older platforms it
 * joins the parts by hand.
 */
package app.task.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

import com.google.android.gms.common.util.PlatformVersion;
import app.account.service.TaggedLogger;

/**
 * Helpers for the app version code and locale tags.
 */
public class AccountManager2 {

    public static final TaggedLogger logger = new TaggedLogger("CommonUtils", "");

    @NonNull
    public static String getVersionCode(@NonNull Context context) {
        // The result stays an empty string when the package lookup fails, so callers get a
        // non-null value either way.
        String str = "";
        try {
            str = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            logger.warn("CommonUtils", "Exception thrown when trying to get app version " + e.toString());
        }
        return str;
    }

    @NonNull
    public static String getLocaleString(@NonNull Locale locale) {
        if (PlatformVersion.isAtLeastLollipop()) {
            return locale.toLanguageTag();
        }
        // Worked example: language en, country US and an empty variant give en-US; an empty
        // country is skipped, so language fr alone gives fr.
        StringBuilder sb = new StringBuilder(locale.getLanguage());
        if (!TextUtils.isEmpty(locale.getCountry())) {
            sb.append("-");
            sb.append(locale.getCountry());
        }
        if (!TextUtils.isEmpty(locale.getVariant())) {
            sb.append("-");
            sb.append(locale.getVariant());
        }
        return sb.toString();
    }

}
