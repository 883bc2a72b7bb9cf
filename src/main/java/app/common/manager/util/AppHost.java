package app.common.manager.util;

import java.util.ArrayList;
import java.util.List;

/** The listeners the cloud registry adds on the app at its start. */
public final class AppHost {
    private static final List<Listener> LISTENERS = new ArrayList<>();

    public interface Listener {
    }

    public static void addListener(Listener listener) {
        synchronized (LISTENERS) {
            if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
        }
    }
}
