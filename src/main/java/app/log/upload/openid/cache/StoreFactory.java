package app.log.upload.openid.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The key-value store app.bridge.call.ApiMethodCall keeps the pairs of a "tid" call in: one SharedPreferences file.
 */
public final class StoreFactory {
    private final SharedPreferences prefs;

    private StoreFactory(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static StoreFactory create(Context context) {
        return new StoreFactory(context.getSharedPreferences("openid_store", Context.MODE_PRIVATE));
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
