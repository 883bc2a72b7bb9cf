package app.data.prefs;

import android.content.Context;

import app.common.net.AppInfo;

/**
 * The app's saved key-value pairs (its default SharedPreferences file).
 */
public final class KeyValueStore {
    public static String getString(String key, String defaultValue) {
        return AppInfo.getContext().getSharedPreferences("key_value_store", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
