/*
 * Adapts an Android Handler to the Executor interface, so each submitted task runs later on the
 * handler's looper thread instead of the caller's thread.
 */
package app.ui.popup;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, StringDecoder.decode(""));
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, StringDecoder.decode(""));
        // post returns false if the looper has quit, and that result is dropped here.
        handler.post(command);
    }

    public final Handler getHandler() {
        return this.handler;
    }

}
