package app.collect.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * An executor that hands its work to an executor service it wraps.
 */
public abstract class DelegatingExecutor implements Executor {

    @NonNull
    public abstract ExecutorService getExecutorService();

    @NonNull
    public abstract Object getDelegate();
}
