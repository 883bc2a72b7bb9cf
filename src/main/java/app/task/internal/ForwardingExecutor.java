/*
 * Wraps another executor so that a failed hand-off settles a pending task instead of leaving it
 * open. If the delegate throws while accepting a command, the task is cancelled when cancellation
 * was already requested, and otherwise it fails with that exception.
 */
package app.task.internal;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ForwardingExecutor implements Executor {
   public final Executor delegate;
   public final CancellationToken cancellationToken;
   public final CancellationTokenSource cancelAction;
   public final TaskCompletionSource errorTaskSource;

    public ForwardingExecutor(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancelAction, TaskCompletionSource errorTaskSource) {
        this.delegate = executor;
        this.cancellationToken = cancellationToken;
        this.cancelAction = cancelAction;
        this.errorTaskSource = errorTaskSource;
    }
    
    /**
     * Only exceptions thrown by the delegate's execute call are handled here; failures inside the
     * command itself run later and are not seen by this method.
     */
    @Override
    public final void execute(Runnable command) {
        Executor executor = this.delegate;
        final CancellationToken cancellationToken = this.cancellationToken;
        final CancellationTokenSource cancelAction = this.cancelAction;
        final TaskCompletionSource errorTaskSource = this.errorTaskSource;
        try {
            executor.execute(command);
            return;
        } catch(RuntimeException runtimeException) {
            if(cancellationToken.isCancellationRequested()) {
                cancelAction.cancel();
            } else {
                errorTaskSource.setException(runtimeException);
            }
            // The exception is rethrown after the task is settled, so the code that submitted the
            // command also sees the rejection.
            throw runtimeException;
        }
    }
}
