package app.oaid.internal.core.debug;

import android.util.Log;

/**
 * Debug log of the OAID suppliers.
 */
public final class DebugLog {
    public static final String TAG = "OAID";

    public static void log(String action, String key, Object value) {
        Log.d(TAG, action + ' ' + key + '=' + value);
    }
}
