package app.ui.popup;

import android.os.Handler;
import android.os.Looper;

import com.app.scanner.keys.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class MainLooperExecutor extends HandlerExecutor {
    public MainLooperExecutor() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, StringDecryptor.decrypt(""));
        this.getHandler().post(command);
    }
}
