package app.task.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import app.collect.internal.DelegatingExecutor;

import com.didiglobal.booster.instrument.ShadowExecutors;
import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheLogger extends DelegatingExecutor {
  public final ThreadPoolExecutor executor;
  public final static ThreadLocal<Deque<Runnable>> localDeque = new ThreadLocal<>();

  public CacheLogger() {
    ThreadFactory threadFactory =
        ShadowExecutors.गगुओवचुछ("\u200bcom.google.mlkit.common.sdkinternal.MlKitThreadPool");
    int availableProcessors = Runtime.getRuntime().availableProcessors();
    // Core and maximum size both equal the processor count. The unbounded queue holds any extra
    // tasks.
    this.executor = new ShadowThreadPoolExecutor(availableProcessors, availableProcessors, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), 
        new TypeEighteenDecoder(threadFactory), "\u200bcom.google.mlkit.common.sdkinternal.MlKitThreadPool",
        true);
    // Idle threads exit after 60 seconds, core threads included.
    this.executor.allowCoreThreadTimeOut(true);
  }

  // Runs the task at once unless this thread is already running one; queued tasks follow in order.
  public static void runOrQueue(Deque<Runnable> handlers, Runnable newEvent) {
    Preconditions.checkNotNull(handlers);
    handlers.add(newEvent);
    // A size above one means an outer call on this thread is already looping, and that loop will
    // run the new task.
    if (handlers.size() <= 1) {
      do {
        newEvent.run();
        // The task is removed only after run() returns, so tasks queued during it wait until it
        // finishes.
        handlers.removeFirst();
        newEvent = handlers.peekFirst();
      } while(newEvent != null);
    }
  }

  public static void runAsRoot(Runnable runnable) {
    // A fresh deque lets nested execute() calls on this thread run inline, in order.
    localDeque.set(new ArrayDeque<>());
    runnable.run();
  }

  @Override
  @NonNull
  public final ExecutorService getExecutorService() {
    return this.executor;
  }

  @Override
  public final void execute(@NonNull final Runnable runnable) {
    Deque handlers = localDeque.get();
    // Inline only on threads with a deque and at most one pending task. Longer backlogs and other
    // threads go to the pool.
    if (handlers != null && handlers.size() <= 1) {
      runOrQueue(handlers, runnable);
    } else {
      ExecutorService executor = this.executor;
      // Reads the pool thread's deque when the task runs. If none is set there, the null check
      // fails.
      Runnable handler = () -> runOrQueue(localDeque.get(), runnable);
      executor.execute(handler);
    }
  }

  @Override
  @NonNull
  public final Object getDelegate() {
    return executor;
  }
}
