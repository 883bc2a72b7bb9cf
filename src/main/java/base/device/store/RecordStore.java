package base.device.store;

import android.content.Context;

import app.prefs.MultiProcessPrefs;

/**
 * Drops the stored entry under a key whose content has been replaced.
 */
public class RecordStore {

    public static void record(Context context, String key) {
        if (key != null) {
            MultiProcessPrefs.clear(context, key);
        }
    }
}
