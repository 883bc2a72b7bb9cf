/*
 * Exposes one shared Prefs, whose setAgreed writes the agreement flag to KvStore under a key
 * decoded on each call.
 */
package app.res2;

import app.storage3.KvStore;
import app.analytics.params.keys.StringDecoder;

public final class PrefsHolder {

    public static final Prefs prefs = new Prefs();

    public static final class Prefs {

        public void setAgreed(boolean agreed) {
            KvStore.INSTANCE.putBoolean(StringDecoder.decode("E1wwQAFqLlIAWyFbKlQyQw=="), agreed);
        }
    }
}
