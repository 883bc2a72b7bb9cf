package app.callback2;

import android.content.Context;

import app.analytics.events.Logger;

/**
 * Reports an event with up to three string parameters through the analytics logger.
 */
public final class EventTracker {

    public static void track(Context context, String event, String... params) {
        Logger.logEvent(event, param(params, 0), param(params, 1), param(params, 2),
                null, null, null, null, null, null, null, null);
    }

    private static String param(String[] params, int index) {
        return params != null && params.length > index ? params[index] : null;
    }
}
