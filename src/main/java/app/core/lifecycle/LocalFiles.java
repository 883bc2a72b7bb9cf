package app.core.lifecycle;

import android.content.Context;

import app.prefs.MultiProcessPrefs;

/**
 * Drops a stored prefs file of the update entries.
 */
public class LocalFiles {

    public static void clear(Context context, String name) {
        MultiProcessPrefs.clear(context, name);
    }
}
