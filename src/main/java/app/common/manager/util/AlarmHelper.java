package app.common.manager.util;

import android.content.Context;
import android.os.Handler;

import org.cloud.library.AbstractCloudConfig;

import app.cloud.manager.CloudManager;
import app.common.manager.base.WorkerThreads;

/**
 * Where the config service pushes nothing (auth mode NONE): asks CloudManager for the gated fetch again every update
 * interval of the app's cloud config, on the app's worker thread.
 */
public final class AlarmHelper {
    private static Handler handler;

    public static synchronized void schedule(Context context) {
        if (handler != null) {
            return;
        }
        handler = new Handler(WorkerThreads.getAppThread().getLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CloudManager.INSTANCE.update();
                handler.postDelayed(this, intervalOf(CloudManager.getConfig()));
            }
        }, intervalOf(CloudManager.getConfig()));
    }

    private static long intervalOf(AbstractCloudConfig config) {
        return config != null ? config.getUpdateInterval() : 10 * 60 * 1000L;
    }
}
