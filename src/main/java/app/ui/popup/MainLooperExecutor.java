package app.ui.popup;

import android.os.Handler;
import android.os.Looper;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class MainLooperExecutor extends HandlerExecutor {
    public MainLooperExecutor() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, StringDecoder.decode(""));
        this.getHandler().post(command);
    }
}
