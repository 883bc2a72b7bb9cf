/*
 * Process-wide singleton that starts a dedicated handler thread on first use and wraps its looper
 * in a TaskHandler. submit wraps a callable in DefaultRegistry and returns the Task that the
 * completion source settles. execute, which submit relies on, sends runnables to MLTaskExecutor's
 * worker-thread executor, not to this handler.
 */
package app.task.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.collect.internal.TaskHandler;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class LoginListener {

    @Nullable
    @GuardedBy("lock")
    public static LoginListener instance;
    public static final Object lock = new Object();
    public Handler handler;

    public LoginListener(Looper aLooper) {
        this.handler = new TaskHandler(aLooper);
    }

    public static Handler getHandler(LoginListener aLoginListener) {
        return aLoginListener.handler;
    }

    @NonNull
    public static LoginListener getInstance() {
        // Holding the static lock means concurrent first calls create one instance, and later
        // calls return that same instance.
        synchronized (lock) {
            if (instance == null) {
                ShadowHandlerThread handlerThread = new ShadowHandlerThread("MLHandler", 9, "\u200bcom.google.mlkit.common.sdkinternal.MLTaskExecutor");
                ShadowThread.setThreadName(handlerThread, "\u200bcom.google.mlkit.common.sdkinternal.MLTaskExecutor");
                handlerThread.start();
                // getLooper waits until the started thread has prepared its looper, so start has
                // to come first.
                Looper looper = handlerThread.getLooper();
                instance = new LoginListener(looper);
            }
            return instance;
        }
    }

    @NonNull
    public static Executor getExecutor() {
        return MLTaskExecutor.workerThreadExecutor();
    }

    @NonNull
    public <ResultT> Task<ResultT> submit(@NonNull Callable<ResultT> callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Runnable runnable = new DefaultRegistry(callable, taskCompletionSource);
        execute(runnable);
        // Returns at once; the Task completes when DefaultRegistry finishes on the worker
        // executor.
        return taskCompletionSource.getTask();
    }

    public void execute(@NonNull final Runnable runnable) {
        getExecutor().execute(runnable);
    }
}
