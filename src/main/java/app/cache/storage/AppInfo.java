package app.cache.storage;

import android.app.ActivityManager;
import android.content.Context;

import java.security.SecureRandom;

import app.cache.storage.prefs.ApkUtils;
import app.cache.storage.prefs.DefaultAppInfo;
import app.cache.storage.prefs.MultiProcessPrefs;

/**
 * The app's facts for the multi-process prefs, handed on to DefaultAppInfo (which the Application fills through
 * AppContext.initialize).
 */
public final class AppInfo {
    private static final long RANDOM_SEED = new SecureRandom().nextLong() & Long.MAX_VALUE;

    public static Context getContext() {
        return DefaultAppInfo.getInstance().getContext();
    }

    public static boolean isDebugMode() {
        return DefaultAppInfo.getInstance().isDebuggable();
    }

    public static boolean isEnabled() {
        return DefaultAppInfo.getInstance().isEnabled();
    }

    /** The version stamp of the running install: its version code. */
    public static long getStamp() {
        return DefaultAppInfo.getInstance().getVersionCode();
    }

    /** A random number drawn once per process, mixed into new ids. */
    public static long getRandomSeed() {
        return RANDOM_SEED;
    }

    /** Reads the APK's channel once, off the caller's path, so later reads take it from the cache. */
    public static void loadChannelInfo() {
        ApkUtils.readChannel(getContext());
    }

    /** Whether this process is in the foreground. */
    public static boolean isAppActive() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** Writes the values put so far to the prefs file now instead of after the usual delay. */
    public static void commit() {
        MultiProcessPrefs.instance.getObserver().flush();
    }
}
