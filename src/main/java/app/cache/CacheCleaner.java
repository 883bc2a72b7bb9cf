package app.cache;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache folders after a crash and records when that was done.
 */
public final class CacheCleaner {

    public static final String PREFS = "crash_cache_cleaner";

    public static final String KEY_CLEANED_AT = "cleaned_at";

    public static void clean(Context context) {
        clean(context, false);
    }

    /** Deletes what the cache folder holds, and the external cache folder's too when external is set. */
    public static void clean(Context context, boolean external) {
        if (context == null) {
            return;
        }
        deleteContents(context.getCacheDir());
        if (external) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /** True when the cache folder holds nothing. */
    public static boolean isClean(Context context) {
        File[] files = context.getCacheDir().listFiles();
        return files == null || files.length == 0;
    }

    public static void markCleaned(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(KEY_CLEANED_AT, System.currentTimeMillis()).apply();
    }

    static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
