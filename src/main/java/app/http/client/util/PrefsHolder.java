/*
 * Exposes one shared Prefs instance whose getters and setters read and write an int index and two
 * long values in KvStore, each under a key produced by StringDecoder.
 */
package app.http.client.util;

import app.storage3.KvStore;
import app.analytics.params.keys.StringDecoder;

public final class PrefsHolder {
    public static final Prefs prefs = new Prefs();

    public static final class Prefs {
        public final int getIndex() {
            return KvStore.INSTANCE.getInt(StringDecoder.decode(""));
        }

        public final void setIndex(int i) {
            KvStore.INSTANCE.putInt(StringDecoder.decode(""), i);
        }

        /**
         * Both long reads return 0 when nothing is stored; getIndex passes no default, so what it
         * returns on an empty store depends on KvStore.getInt.
         */
        public final long getPrimary() {
            return KvStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
        }

        public final void setPrimary(long j) {
            KvStore.INSTANCE.putLong(StringDecoder.decode(""), j);
        }

        public final long getSecondary() {
            return KvStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
        }

        public final void setSecondary(long j) {
            KvStore.INSTANCE.putLong(StringDecoder.decode(""), j);
        }
    }
}
