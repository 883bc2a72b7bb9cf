package app.core.util.cache;

import android.content.Context;

import sdk.privacy.core.init.PrivacySdk;

/**
 * What the stats code may collect and report: nothing before the user agreed to the privacy agreement.
 */
public final class PermissionChecks {

    public static boolean isEnabled() {
        return PrivacySdk.isAgreed();
    }

    public static boolean canReport(Context context) {
        return context != null && PrivacySdk.isAgreed();
    }

    public static boolean canReportDetail(Context context) {
        return canReport(context);
    }

    public static boolean canReportInfo(Context context) {
        return canReport(context);
    }

    public static boolean isAppOpAllowed(Context context) {
        return canReport(context);
    }

    public static boolean isAppOpAllowedAlt(Context context) {
        return canReport(context);
    }
}
