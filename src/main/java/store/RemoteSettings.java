package store;

import android.os.Bundle;

/** Settings the cloud registry sets at its start; replace = true lets a value given again win over the one kept. */
public final class RemoteSettings {
    private static final Bundle SETTINGS = new Bundle();

    public static synchronized void put(Bundle bundle, boolean replace) {
        for (String key : bundle.keySet()) {
            if (replace || !SETTINGS.containsKey(key)) {
                SETTINGS.putString(key, bundle.getString(key));
            }
        }
    }

    public static synchronized String get(String key, String defaultValue) {
        return SETTINGS.getString(key, defaultValue);
    }
}
