package app.broadcast.receiver;

/**
 * The config reader's entry points are AccessibilityAppScanner's (values, key callbacks, change listeners); this
 * holds the listener the cloud registry (app.cloud.manager.AppContext.reportAll) tells to report its cache.
 */
public final class ConfigReader {

    public interface CacheListener {
        void reportCache();

        void report();
    }
}
