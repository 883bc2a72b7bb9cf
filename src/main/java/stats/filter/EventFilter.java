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

    /** An event goes on only when each of its parameters passes the checks of convert. */
    public static boolean isEnabled(int type, Bundle attrs) {
        if (attrs == null) {
            return true;
        }
        Bundle checked = new Bundle();
        for (String key : attrs.keySet()) {
            if (!convert(key, attrs.get(key), checked, attrs)) {
                return false;
            }
        }
        return true;
    }
}
