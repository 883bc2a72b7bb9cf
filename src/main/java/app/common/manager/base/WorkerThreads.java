package app.common.manager.base;

import android.os.HandlerThread;

/** The app's shared background thread with a looper, started on first use. */
public final class WorkerThreads {
    private static HandlerThread appThread;

    public static synchronized HandlerThread getAppThread() {
        if (appThread == null) {
            appThread = new HandlerThread("app-worker");
            appThread.start();
        }
        return appThread;
    }
}
