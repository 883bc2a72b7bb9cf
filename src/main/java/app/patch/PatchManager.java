package app.patch;

import android.content.Context;

import app.cache.CacheCleaner;

/**
 * Checks whether the app can be restored after a crash: the caches that may have caused it are empty.
 */
public class PatchManager {

    public final Context context;

    public final DialogInfo info;

    public PatchManager(Context context, DialogInfo info) {
        this.context = context;
        this.info = info;
    }

    public boolean check() {
        return CacheCleaner.isClean(context);
    }
}
