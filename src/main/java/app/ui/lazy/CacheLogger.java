/*
 * Exposes one shared Options object whose methods read and write a KvStore boolean, whose key
 * StringDecoder produces at each call.
 */
package app.ui.lazy;

import app.analytics.params.keys.StringDecoder;
import app.storage3.KvStore;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheLogger {

    public static final Options instance;

    static {
        // Decrypted once at class load; the result is not kept
        StringDecoder.decode("");
        // Built once at class load through the marker overload, which only delegates to the
        // no-argument constructor.
        instance = new Options(null);
    }

    public static final class Options {

        public Options() {
        }

        public Options(DefaultConstructorMarker marker) {
            this();
        }

        public final void setEnabled(boolean value) {
            KvStore.INSTANCE.putBoolean(StringDecoder.decode(""), value);
        }

        public final boolean isEnabled() {
            // Returns false when nothing has been stored yet.
            return KvStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
        }

        /** Clears the flag back to its default (off). */
        public final void clear() {
            setEnabled(false);
        }

        public final void enable() {
            KvStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
        }
    }

}
