package app.store;

import android.os.Bundle;

import app.analytics.params.keys.StringDecoder;
import app.config.legacy.AppContext;

/**
 * The cloud store's events (downloads, file writes, sync ticks, experiments): handed to the app's event listener
 * (AppContext.sendEvent) under the store's event name and id.
 */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();
    public static final String eventName = StringDecoder.decode("");
    static final int EVENT_ID = 84017269;

    private EventLogger() {
    }

    /** immediate: the event need not wait for a batch (the listener decides how it sends). */
    public static void report(Bundle bundle, boolean immediate) {
        AppContext.sendEvent(eventName, EVENT_ID, bundle);
    }

    /** A saved file: its name, its id (MD5), how long it took from the download's start, and the count. */
    public static void report(String name, String id, long duration, int number) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        bundle.putString("id_s", id);
        bundle.putLong("duration_l", duration);
        bundle.putInt("number_l", number);
        report(bundle, true);
    }
}
