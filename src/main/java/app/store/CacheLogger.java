package app.store;

import android.util.Log;

/**
 * Logs a store entry whose file was saved or failed to save: its name, state and path.
 */
public final class CacheLogger {
    public static final CacheLogger INSTANCE = new CacheLogger();

    private CacheLogger() {
    }

    public void log(FileEntry entry) {
        Log.d("CacheLogger", entry.name + " " + entry.status + " " + entry.path);
    }
}
