package app.task.internal;

import java.util.concurrent.Executor;

import app.tasks.CancelAction;
import app.tasks.CancellationToken;
import app.tasks.TaskCompletionSource;

public final class ForwardingExecutor implements Executor {
   public final Executor delegate;
   public final CancellationToken cancellationToken;
   public final CancelAction cancelAction;
   public final TaskCompletionSource errorTaskSource;

    public ForwardingExecutor(Executor executor, CancellationToken cancellationToken, CancelAction cancelAction, TaskCompletionSource errorTaskSource) {
        this.delegate = executor;
        this.cancellationToken = cancellationToken;
        this.cancelAction = cancelAction;
        this.errorTaskSource = errorTaskSource;
    }
    
    @Override
    public final void execute(Runnable command) {
        Executor executor = this.delegate;
        final CancellationToken cancellationToken = this.cancellationToken;
        final CancelAction cancelAction = this.cancelAction;
        final TaskCompletionSource errorTaskSource = this.errorTaskSource;
        try {
            executor.execute(command);
            return;
        } catch(RuntimeException runtimeException) {
            // The task ends as cancelled if the token was cancelled, otherwise as failed with this
            // exception, which is then rethrown to the caller.
            if(cancellationToken.isCancelled()) {
                cancelAction.cancel();
            } else {
                errorTaskSource.setException(runtimeException);
            }
            throw runtimeException;
        }
    }
}
