package app.cache;

import android.content.Context;

import hera.crashlog.PersistentStore;

/**
 * Creates the store of one crash: its own folder for files, and the file it is kept in until it is sent.
 */
public final class AppInfo {

    public static PersistentStore createStore(Context context, Throwable error) {
        return new PersistentStore(CacheFiles.createTimestampDir(context), CacheFiles.createTimedFile(context), error);
    }
}
