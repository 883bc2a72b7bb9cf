package app.layout.margin.util;

import android.util.Log;

/**
 * Debug log of the floating view helpers.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
