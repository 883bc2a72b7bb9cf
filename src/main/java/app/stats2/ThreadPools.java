package app.stats2;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import bolts.Task;

/**
 * The stats code's threads: one worker with a bounded queue (callers drop work when it holds 1023 tasks) and the
 * main thread for task continuations.
 */
public final class ThreadPools {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(1024));
    public static final Executor MAIN = Task.UI_THREAD_EXECUTOR;

    private ThreadPools() {
    }
}
