/*
 * Chooses an executor: the caller's own when it is non-null, otherwise one fetched from the
 * injected provider on each call, cast without a check.
 */
package app.task.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

import com.google.firebase.inject.Provider;

public class ExecutorProvider {

    public final Provider provider;

    public ExecutorProvider(@NonNull Provider provider) {
        this.provider = provider;
    }

    @NonNull
    public Executor getExecutor(@Nullable Executor executor) {
        if(executor != null) {
            return executor;
        } else {
            return (Executor) this.provider.get();
        }
    }
}
