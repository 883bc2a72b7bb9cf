package app.ui.popup;

import android.os.Handler;

import java.util.concurrent.Executor;

import com.app.scanner.keys.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, StringDecryptor.decrypt(""));
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, StringDecryptor.decrypt(""));
        handler.post(command);
    }

    public final Handler getHandler() {
        return this.handler;
    }

}
