package store;

import android.content.Context;

/**
 * The cloud module's own preferences (last check times and the like), kept in one SharedPreferences file.
 */
public final class SharedPrefs {
    public static final SharedPrefs instance = new SharedPrefs();

    private static final String NAME = "cloud_prefs";

    private SharedPrefs() {
    }

    public static long getLong(Context context, String key, long def) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
