package app.stats2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The analytics' threads: one background worker with a queue of at most 1024 tasks, and the main thread. */
public final class ThreadPools {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(1024), runnable -> {
                Thread thread = new Thread(runnable, "stats");
                thread.setDaemon(true);
                return thread;
            });

    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private ThreadPools() {
    }
}
