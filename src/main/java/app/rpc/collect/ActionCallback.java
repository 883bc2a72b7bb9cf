/*
 * Handler bound to the given Looper, optionally sending messages through a Callback.
 */
package app.rpc.collect;

import android.os.Handler;
import android.os.Looper;

public class ActionCallback extends Handler {
    public ActionCallback(Looper looper) {
        super(looper);
    }

    public ActionCallback(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
