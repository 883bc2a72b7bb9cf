/*
 * Persists one debug boolean in KvStore through the shared Settings2 instance; reads return false
 * until setDebugEnabled has stored a value.
 */
package app.config;

import app.storage3.KvStore;
import app.analytics.params.keys.StringDecoder;

public final class DebugSettings {
    public static final class Settings2 {

        public final void setDebugEnabled(boolean value) {
            KvStore.INSTANCE.putBoolean(StringDecoder.decode(""), value);
        }

        public final boolean isDebugEnabled() {
            return KvStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
        }
    }

    public static final Settings2 INSTANCE = new Settings2();
}
