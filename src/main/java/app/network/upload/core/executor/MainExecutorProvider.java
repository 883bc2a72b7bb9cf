/*
 * Picks an Executor for main-thread work by SDK level, so callers get the same contract whichever
 * branch runs.
 */
package app.network.upload.core.executor;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

import app.ui.popup.MainLooperExecutor;

public final class MainExecutorProvider {
    /**
     * Checking SDK_INT at runtime keeps older devices away from the API 28 call.
     */
    public static final Executor getMainExecutor(Context context) {
        Executor executor;
        if (Build.VERSION.SDK_INT >= 28) {
            executor = context.getMainExecutor();
        } else {
            // Context.getMainExecutor() is only available from API 28
            executor = new MainLooperExecutor();
        }
        return executor;
    }
}
