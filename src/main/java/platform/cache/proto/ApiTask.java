package platform.cache.proto;

import android.app.Application;

import app.cache3.CacheEntry;

/**
 * Starts the cache engine with the app's settings source, created from the class handed in.
 */
public final class ApiTask {

    public static void start(Application application, Class<? extends CacheEntry> entry) {
        CacheEntry delegate = null;
        try {
            delegate = entry.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // Without a settings source every key keeps its default.
        }
        AppInitializer.setInstance(new AppInitializer(delegate));
    }
}
