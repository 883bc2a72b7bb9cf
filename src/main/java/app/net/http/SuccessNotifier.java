/*
 * Runnable that hands a stored response body to the task's result callback, parsed by the detector
 * when one is configured.
 */
package app.net.http;

import org.n.account.net.NetException;

public class SuccessNotifier implements Runnable {

    public final ResponseCallback callback;

    public SuccessNotifier(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public void run() {
        if (callback.outer.config.converter != null) {
            try {
                // A NetException from parsing turns success into failure with its error code;
                // onFinish still runs.
                callback.outer.config.converter.onSuccess(callback.outer.config.detector == null ? callback.body : callback.outer.config.detector.parse(false, callback.body));
            } catch (NetException e) {
                callback.outer.config.converter.onFailure(e.getErrorCode(), e.getMessage());
            }
            callback.outer.config.converter.onFinish();
        }
    }

}
