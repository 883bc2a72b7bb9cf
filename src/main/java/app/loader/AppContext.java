/*
 * Contract for a loader: it accepts a Callback2, exposes its Request2 and can be cancelled.
 */
package app.loader;

import app.net.callback.Callback2;
import app.net.callback.Request2;

public interface AppContext<T>{
    public void setCallback(Callback2<T> callback);
    public Request2<T> getRequest();
    public void cancel();
}
