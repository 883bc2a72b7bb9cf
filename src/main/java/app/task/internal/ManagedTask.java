/*
 * Base class for work that needs a loaded resource, guarded by a reference count. acquire raises
 * the count, submit queues a callable through taskQueue, and release queues a decrement that calls
 * unload at zero. The first queued task to run calls load and sets initialized; unload clears it,
 * so a later task loads again. submit and release both require a prior acquire. Cancellation is
 * checked before load, before and after the callable, and on failure, so a cancelled token yields
 * a cancelled task instead of a result or error.
 */
package app.task.internal;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.common.internal.Preconditions;
import app.logging.AdErrorLogger;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Runs submitted work on a shared queue; {@link #load()} runs before the first task and
 * {@link #unload()} once the last reference is released.
 */
public abstract class ManagedTask {

    /**
     * Counts acquire calls not yet matched by a processed release; submit and release both need it
     * above zero.
     */
    public final AtomicInteger refCount = new AtomicInteger(0);
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    @NonNull
    public final AbstractIterator taskQueue = new AbstractIterator();

    /**
     * Runs on a worker thread before the first task, and again after an unload.
     */
    @VisibleForTesting
    @WorkerThread
    public abstract void load() throws MlKitException;

    /**
     * Runs on a worker thread once the reference count drops to zero.
     */
    @WorkerThread
    public abstract void unload();
    
    public void acquire() {
        this.refCount.incrementAndGet();
    }

    @NonNull
    public <T> Task<T> submit(@NonNull Executor executor, @NonNull Callable<T> callable, @NonNull CancellationToken cancellationToken) {
        // Throws IllegalStateException when no acquire is outstanding.
        Preconditions.checkState(this.refCount.get() > 0);
        if(cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        } else {
            final CancellationTokenSource cancelAction = new CancellationTokenSource();
            // The result task is bound to cancelAction's token, so calling cancelAction.cancel()
            // ends it as cancelled rather than leaving it pending.
            final TaskCompletionSource errorTaskSource = new TaskCompletionSource(cancelAction.getToken());
            // With this wrapper, if the executor rejects the runnable, the returned task is
            // cancelled or failed instead of never finishing.
            executor = new ForwardingExecutor(executor, cancellationToken, cancelAction, errorTaskSource);
            AbstractIterator taskQueue = this.taskQueue;
            Executor executor2 = executor;
            Runnable _runnable = () -> {
                if(cancellationToken.isCancellationRequested()) {
                    cancelAction.cancel();
                    return;
                }
                try {
                    Object result;
                    try {
                        if(!ManagedTask.this.initialized.get()) {
                            ManagedTask.this.load();
                            ManagedTask.this.initialized.set(true);
                        }
                        if(cancellationToken.isCancellationRequested()) {
                            cancelAction.cancel();
                            return;
                        }
                        result = callable.call();
                    } catch (RuntimeException runtimeException) {
                        throw new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, runtimeException);
                    }

                    if(cancellationToken.isCancellationRequested()) {
                        cancelAction.cancel();
                        return;
                    } else {
                        errorTaskSource.setResult(result);
                        return;
                    }
                } catch(Exception exception) {
                    if(cancellationToken.isCancellationRequested()) {
                        cancelAction.cancel();
                    } else {
                        errorTaskSource.setException(exception);
                    }
                }
            };
            // Both submitted work and release decrements go through the same taskQueue.
            taskQueue.execute(executor2, _runnable);
            return errorTaskSource.getTask();
        }
    }

    public void release(@NonNull Executor executor) {

        Preconditions.checkState(this.refCount.get() > 0);
        final TaskCompletionSource errorTaskSource = new TaskCompletionSource();
        this.taskQueue.execute(executor, () -> {
            // Worked example: two acquires, then two releases. The first release leaves 1; the
            // second reaches 0, calls unload and clears initialized, so the next submit after a
            // new acquire runs load again.
            int i = ManagedTask.this.refCount.decrementAndGet();
            Preconditions.checkState(i >= 0);
            if(i == 0) {
                ManagedTask.this.unload();
                ManagedTask.this.initialized.set(false);
            }

            AdErrorLogger.logRelease();

            errorTaskSource.setResult(null);
        });
        errorTaskSource.getTask();
    }
}
