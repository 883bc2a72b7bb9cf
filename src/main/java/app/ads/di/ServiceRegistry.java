/*
 * Global registry that maps class names to service instances in a static HashMap, with typed
 * lookup and bulk initialization of a supplied list.
 */
package app.ads.di;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.analytics.params.keys.StringDecoder;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    // Registered services, keyed by the class name they are looked up with
    public static HashMap<String, NetBase> map = new HashMap<>();

    /**
     * The name must equal the class's getName() for get to find the service, and a repeated name
     * replaces the earlier entry.
     */
    public final <T extends NetBase> void put(String name, T service) {
        map.put(name, service);
    }

    public final <T extends NetBase> T get(Class<T> cls) {
        NetBase netBase = map.get(cls.getName());
        if (netBase != null) {
            // This is an unchecked cast, so an entry of the wrong type fails only at the caller's
            // assignment.
            return (T) netBase;
        }
        // A missing registration throws here and never returns null.
        throw new NullPointerException(StringDecoder.decode(""));
    }

    /**
     * Calls init on each element in list order, independent of what the map holds.
     */
    public final void initAll(Context context, List<? extends NetBase> list) {
        Iterator<? extends NetBase> it = list.iterator();
        while (it.hasNext()) {
            it.next().init(context);
        }
    }
}
