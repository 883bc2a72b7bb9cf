/*
 * Runnable that reports a failed request to the task's result callback on the thread that runs it,
 * passing the exception message, then signalling completion, if a callback is set.
 */
package app.net.http;

import java.io.IOException;

public class FailureNotifier implements Runnable {

    public final ResponseCallback callback;

    public final IOException error;

    public FailureNotifier(ResponseCallback responseCallback, IOException e) {
        this.callback = responseCallback;
        this.error = e;
    }

    @Override
    public void run() {
        if (callback.outer.config.converter != null) {
            callback.outer.config.converter.onFailure(-4113, error.getMessage());
            callback.outer.config.converter.onFinish();
        }
    }

}
