/*
 * execute starts a task directly when the running flag is clear and otherwise queues it together
 * with its executor. Each start wraps the task in a ScopedRunnable bound to this iterator. drain,
 * also reachable through drainQueue, starts the next queued entry or clears running when none is
 * left. The flag and the queue are shared state and are touched only under lock.
 */
package app.task.internal;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs submitted tasks one after another, each on the executor it was submitted with.
 */
public class AbstractIterator {
    @GuardedBy("lock")
    public boolean running;
    public final Object lock = new Object();
    public final AtomicReference ownerThread = new AtomicReference();
    @GuardedBy("lock")
    public final Queue queue = new ArrayDeque();

    public static AtomicReference getOwnerThread(AbstractIterator iterator) {
        return iterator.ownerThread;
    }

    public static void drainQueue(AbstractIterator iterator) {
        iterator.drain();
    }

    /**
     * The entry is taken under the lock but submitted outside it. An empty queue clears running,
     * so the next execute call starts its task at once.
     */
    public final void drain() {
        ListIteratorWrapper aListIteratorWrapper;
        synchronized (this.lock) {
            if (this.queue.isEmpty()) {
                this.running = false;
                return;
            }
            aListIteratorWrapper = (ListIteratorWrapper) this.queue.remove();
        }
        executeScoped(aListIteratorWrapper.executor, aListIteratorWrapper.runnable);
    }

    public void execute(@NonNull final Executor executor, @NonNull final Runnable runnable) {
        synchronized (this.lock) {
            if (this.running) {
                this.queue.add(new ListIteratorWrapper(executor, runnable, null));
                return;
            }
            this.running = true;
        }
        executeScoped(executor, runnable);
    }

    public final void executeScoped(Executor executor, Runnable runnable) {
        try {
            executor.execute(new ScopedRunnable(this, runnable));
        } catch (RejectedExecutionException unused) {
            drain();
        }
    }
}
