package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.core.util.cache.PermissionChecks;

/**
 * The crash handler's own preferences: time of the last crash, crash counts per process, the app version last
 * checked, and the settings its collectors report.
 */
public final class AccountManager2 {
    public static final String PREFS = "crash_handler";
    public static final String KEY_LAST_CRASH = "";
    public static final String KEY_CHECKED_VERSION = "checked_version";
    public static final String KEY_CHECK_TIME = "check_time";
    public static final String KEY_EXPIRY = "expiry";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Crashes caught by the app itself are only sent once the user agreed to the privacy agreement. */
    public static boolean shouldReport(Context context) {
        return PermissionChecks.canReport(context);
    }

    /** True when the collectors and version that were checked last are these; records them otherwise. */
    public static boolean checkVersion(Context context, String collectorList, int version) {
        String current = version + "/" + collectorList;
        String checked = prefs(context).getString(KEY_CHECKED_VERSION, null);
        if (current.equals(checked)) return true;
        prefs(context).edit().putString(KEY_CHECKED_VERSION, current).apply();
        return false;
    }

    public static void writeCheckTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_CHECK_TIME, time).apply();
    }

    public static long getTimeMillis(Context context) {
        return prefs(context).getLong(KEY_CHECK_TIME, 0L);
    }

    public static long read(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static int read(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    /** Records the time of the latest crash. */
    public static void write(Context context, long time) {
        prefs(context).edit().putLong(KEY_LAST_CRASH, time).commit();
    }

    public static void write(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static String getSetting(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static int getSettingOrDefault(Context context, String key, int def) {
        try {
            return prefs(context).getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    /** How long the process has been running, in milliseconds. */
    public static long getRunningTime(Context context) {
        return SystemClock.uptimeMillis() - CrashHandler.startUptimeSec * 1000L;
    }

    /** Crash files older than this time are dropped. */
    public static long getExpiry(Context context) {
        return prefs(context).getLong(KEY_EXPIRY, 0L);
    }
}
