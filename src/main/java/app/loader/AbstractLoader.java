/*
 * Base for loaders that keep a public Callback2 field; the static getCallback and startLoader
 * helpers read that field and forward to start for a given loader instance.
 */
package app.loader;

import app.net.callback.Callback2;
import app.net.callback.Request2;

public abstract class AbstractLoader<T> implements AppContext<T> {

    public Callback2<T> callback;

    public static final Callback2 getCallback(AbstractLoader loader) {
        return loader.callback;
    }

    // Always ends in a NullPointerException
    public static final Request2.Handle startLoader(AbstractLoader loader) {
        loader.start();
        throw null;
    }

    // Always ends in a NullPointerException
    public final Request2.Handle start() {
        throw null;
    }
}
