package app.core.util.cache;

import android.content.Context;

public class AbstractSorter {
    public static boolean isWithinOneMinute(long j) {
        return j < 60000;
    }

    public static boolean isRecentlyInstalled(Context context) {
        return System.currentTimeMillis() - AccessibilityAppScanner.getFirstInstallTime(context) < 1800000L;
    }

    public static boolean isWithinFiveMinutes(long j) {
        return j < 300000;
    }
}
