package stats.filter;

import android.os.Bundle;

import app.bundle.AppContext;

/** The event parameter filter: checks one parameter of an event's bundle and writes it, converted, into another. */
public final class EventFilter {
    private EventFilter() {
    }

    /** Checks key and value (length, typed suffix) and puts the converted value into target; source is the whole bundle. */
    public static boolean convert(String key, Object value, Bundle target, Bundle source) {
        // no event name at this level: the checks report under an empty one
        return AppContext.validateEntry("", key, value, target, source);
    }
}
