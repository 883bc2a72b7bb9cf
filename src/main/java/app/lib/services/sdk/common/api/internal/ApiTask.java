package app.lib.services.sdk.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A task that runs against a client.
 *
 * @param <A> the client type
 * @param <L> a second type parameter
 */
public abstract class ApiTask<A extends Api.Client, L> {

    // Always throws a NullPointerException.
    public final boolean requiresAutoResolve() {
        throw null;
    }

    /**
     * @return the features this task needs, possibly null
     */
    @Nullable
    public abstract Feature[] getFeatures();

    /**
     * Executes this task using the specified client.
     *
     * @param client               the client to execute this task with
     * @param taskCompletionSource the task to complete during execution
     */
    public abstract void execute(
            @NonNull final A client,
            @NonNull final TaskCompletionSource<Void> taskCompletionSource);

    /**
     * This overload takes no client and no completion source. Subclasses must implement both
     * forms.
     */
    public abstract void execute();
}
