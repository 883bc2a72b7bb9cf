package platform.cache.proto;

import app.cache3.CacheEntry;

/**
 * The started cache engine: holds the CacheEntry that the cache keys read their settings from.
 * getInstance() is null until ApiTask.start ran.
 */
public final class AppInitializer {

    private static volatile AppInitializer instance;

    private final CacheEntry delegate;

    AppInitializer(CacheEntry delegate) {
        this.delegate = delegate;
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    static void setInstance(AppInitializer value) {
        instance = value;
    }

    public CacheEntry getDelegate() {
        return delegate;
    }
}
