package app.core.util.cache;

import android.content.SharedPreferences;

import app.analytics.params.keys.StringDecoder;
import app.cache.prefs.CachedSharedPreferences;
import app.common.net.AppInfo;

public class ApiTask {
    public static final String KEY_PREFIX = StringLookup.get() + StringDecoder.decode("");

    public static int getInt(String key, int i) {
        return getCachedPrefs().getInt(key, i);
    }

    public static SharedPreferences getPrefs() {
        return CachedSharedPreferences.getInstance(AppInfo.getContext(), StringDecoder.decode(""));
    }

    public static void putInt(String key, int i, SharedPreferences.Editor editor) {
        editor.putInt(key, i);
    }

    public static void putLong(String key, long j) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, j);
        editor.apply();
    }

    public static void putBoolean(String key, boolean z) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, z);
        editor.apply();
    }

    public static SharedPreferences getCachedPrefs() {
        return CachedSharedPreferences.getInstance(AppInfo.getContext(), KEY_PREFIX);
    }

    public static void putLongCached(String key, long j) {
        SharedPreferences.Editor editor = getCachedEditor();
        editor.putLong(key, j);
        editor.apply();
    }

    public static void putBooleanCached(String key, boolean z) {
        SharedPreferences.Editor editor = getCachedEditor();
        editor.putBoolean(key, z);
        editor.apply();
    }

    public static long getLongCached(String key, long j) {
        return getCachedPrefs().getLong(key, j);
    }

    public static SharedPreferences.Editor getCachedEditor() {
        return CachedSharedPreferences.getInstance(AppInfo.getContext(), KEY_PREFIX).edit();
    }

    public static boolean getBooleanCached(String key, boolean z) {
        return getCachedPrefs().getBoolean(key, z);
    }

    public static long getLong(String key, long j) {
        return getPrefs().getLong(key, j);
    }

    public static SharedPreferences.Editor getEditor() {
        return CachedSharedPreferences.getInstance(AppInfo.getContext(), StringDecoder.decode("")).edit();
    }

    public static void putIntCached(String key, int i) {
        SharedPreferences.Editor editor = getCachedEditor();
        editor.putInt(key, i);
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean z) {
        return getPrefs().getBoolean(key, z);
    }
}
