/*
 * Runnable that calls a callable and settles a TaskCompletionSource with either the returned value
 * or an exception.
 */
package app.task.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

public final class DefaultRegistry implements Runnable {
    public final Callable callable;

    public DefaultRegistry(Callable callable, TaskCompletionSource aTaskCompletionSource) {
        this.callable = callable;
        this.taskCompletionSource = aTaskCompletionSource;
    }

    public final TaskCompletionSource taskCompletionSource;

    @Override
    public final void run() {
        Callable callable = this.callable;
        TaskCompletionSource aTaskCompletionSource = this.taskCompletionSource;
        Object obj;
        // An MlKitException passes through unchanged. Any other Exception is wrapped in an
        // MlKitException with code 13 and the original as cause.
        try {
            obj = callable.call();
        } catch (MlKitException e) {
            aTaskCompletionSource.setException(e);
            return;
        } catch (Exception exception) {
            aTaskCompletionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, exception));
            return;
        }
        // The result is set only after a normal return, so each path settles the source once.
        aTaskCompletionSource.setResult(obj);
    }
}
