package app.http.client.util;

import app.storage3.KvStore;
import app.analytics.params.keys.StringDecoder;

public final class PrefsHolder {
    public static final Prefs prefs = new Prefs();

    public static final class Prefs {
        public final int getIndex() {
            return KvStore.instance.getInt(StringDecoder.decode(""));
        }

        public final void setIndex(int i) {
            KvStore.instance.putInt(StringDecoder.decode(""), i);
        }

        public final long getPrimary() {
            return KvStore.instance.getLong(StringDecoder.decode(""), 0L);
        }

        public final void setPrimary(long j) {
            KvStore.instance.putLong(StringDecoder.decode(""), j);
        }

        public final long getSecondary() {
            return KvStore.instance.getLong(StringDecoder.decode(""), 0L);
        }

        public final void setSecondary(long j) {
            KvStore.instance.putLong(StringDecoder.decode(""), j);
        }
    }
}
