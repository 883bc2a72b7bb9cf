/*
 * Abstract starting point for Request2 implementations; it defines none of the interface's methods
 * itself.
 */
package app.net.api.callback.base;

import app.net.callback.Request2;

public abstract class BaseRequest<T> implements Request2<T> {
    public static final class Holder {
    }

    static {
        new Holder();
    }
}
