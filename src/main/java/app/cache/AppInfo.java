package app.cache;

import android.content.Context;

import java.io.File;

import hera.crashlog.PersistentStore;

/**
 * Creates the store of one crash: its own folder for files, and beside it the file it is kept in until it is sent.
 */
public final class AppInfo {
    public static final String STORE_SUFFIX = ".store";

    public static PersistentStore createStore(Context context, Throwable error) {
        File rootDir = CacheFiles.createTimestampDir(context);
        return new PersistentStore(rootDir, new File(rootDir.getPath() + STORE_SUFFIX), error);
    }
}
