/*
 * Computes a configuration string once, when the class loads, through the reflective lookup in
 * AccountManager2 with null as the fallback, and exposes whether that string is non-empty.
 */
package app.storage.kv;

import android.text.TextUtils;

import app.analytics.params.keys.StringDecoder;

public class StoreConfig {

    public static final String configValue = AccountManager2.callStringMethod(StringDecoder.decode(""), null);

    /**
     * False for both a null and an empty result.
     */
    public static final boolean enabled = !TextUtils.isEmpty(configValue);

    static {
        // The comparison results are not used.
        String decode = StringDecoder.decode("");
        decode.equals(configValue);
        String decode1 = StringDecoder.decode("");
        decode1.equals(configValue);
        String decode2 = StringDecoder.decode("");
        decode2.equals(configValue);

    }

    public static boolean isEnabled() {
        return enabled;
    }
}
