package app.ui.lazy;

import app.core.main.common.StringDecryptor;
import app.storage3.KvStore;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheLogger {

    public static final Options instance;

    static {
        // Decrypted once at class load; the result is not kept
        StringDecryptor.decrypt("");
        instance = new Options(null);
    }

    public static final class Options {

        public Options() {
        }

        public Options(DefaultConstructorMarker marker) {
            this();
        }

        public final void setEnabled(boolean value) {
            KvStore.INSTANCE.put(StringDecryptor.decrypt(""), value);
        }

        public final boolean isEnabled() {
            return KvStore.INSTANCE.get(StringDecryptor.decrypt(""), false);
        }

        public final void enable() {
            KvStore.INSTANCE.put(StringDecryptor.decrypt(""), true);
        }
    }

}
