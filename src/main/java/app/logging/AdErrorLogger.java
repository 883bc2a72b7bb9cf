package app.logging;

import android.util.Log;

/**
 * Debug log of the task lifecycle: ManagedTask reports each release here.
 */
public final class AdErrorLogger {

    public static final String TAG = "MLTask";

    public static void logRelease() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "released");
        }
    }
}
