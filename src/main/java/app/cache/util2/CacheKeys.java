package app.cache.util2;

import android.content.Context;

/**
 * The channel id the app stored for the account requests (ApiRequestUtils prefers it to the build's channel).
 */
final class CacheKeys {
    static final String PREFS = "account_channel";
    static final String KEY_CHANNEL_ID = "channel_id";

    private CacheKeys() {
    }

    static String getStoredChannelId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CHANNEL_ID, null);
    }
}
