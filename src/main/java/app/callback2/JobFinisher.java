package app.callback2;

import android.content.Context;
import android.content.Intent;

import com.syrenor.downloadlibrary.DownloadEntry;
import com.syrenor.downloadlibrary.DownloadThreadsMsgBuilder;
import com.syrenor.downloadlibrary.l;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the pending downloads of PendingTaskRegistry, at most SyncConfig.concurrency at once, and stops the
 * download service when none is left.
 */
public class JobFinisher {
    public static JobFinisher instance;
    public final Context context;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final l downloadLib = new l();
    public int running;
    public boolean checkVersionUpdate;

    public JobFinisher(Context context) {
        this.context = context;
    }

    public static synchronized JobFinisher get(Context context) {
        if (instance == null) {
            instance = new JobFinisher(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void start(Context context) {
        SyncConfig config = ServiceLocator.get(context).getSyncConfig();
        DownloadListener2 listener = new DownloadListener2(this.context);
        while (running < Math.max(1, config.concurrency)) {
            DownloadEntry entry = PendingTaskRegistry.get().poll();
            if (entry == null) {
                break;
            }
            running++;
            Runnable task = TaskFactory.create(this.context, listener, downloadLib,
                    new ComponentImpl(this.context, entry), new DownloadThreadsMsgBuilder.SingleThreadBean());
            executor.execute(() -> {
                try {
                    task.run();
                } finally {
                    finished();
                }
            });
        }
    }

    public void finished() {
        synchronized (this) {
            running--;
            start(context);
            if (running > 0 || !PendingTaskRegistry.get().isEmpty()) {
                return;
            }
        }
        context.stopService(new Intent(context, DownloadService.class));
    }

    public synchronized void clear() {
        checkVersionUpdate = false;
    }

    public synchronized void setFlag(boolean checkVersionUpdate) {
        this.checkVersionUpdate = checkVersionUpdate;
    }
}
