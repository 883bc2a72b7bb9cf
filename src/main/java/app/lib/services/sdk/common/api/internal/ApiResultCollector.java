package app.lib.services.sdk.common.api.internal;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.AvailabilityException;

import java.util.Map;
import java.util.Set;

import com.google.android.gms.common.ConnectionResult;
import app.lib.services.sdk.tasks.TaskCompletionSource;

/**
 * Collects one result per key and completes the task when all have arrived.
 */
public final class ApiResultCollector {
    public TaskCompletionSource<Map<AppContext<?>, String>> taskSource;
    /**
     * Number of results still expected.
     */
    public int modelInfo;
    /**
     * Status per key.
     */
    public ArrayMap<AppContext<?>, ConnectionResult> statusMap;
    /**
     * Message per key.
     */
    public ArrayMap<AppContext<?>, String> messageMap;
    /**
     * Whether any received status was not successful.
     */
    public boolean detectorOptions;

    /**
     * @return the keys that have a result
     */
    public final Set<AppContext<?>> getKeys() {
        return statusMap.keySet();
    }

    /**
     * Stores a result and completes the task once the last one has arrived.
     *
     * @param apiKey  key the result belongs to
     * @param status2 status for the key
     * @param message message for the key
     */
    public final void addResult(
            final AppContext<?> apiKey,
            final ConnectionResult status2,
            @Nullable final String message) {
        statusMap.put(apiKey, status2);
        messageMap.put(apiKey, message);
        // The counter must start at the number of expected keys. A repeated key replaces its
        // entries but still counts down, so each key must be reported once.
        --modelInfo;
        // A single failure marks the whole batch, and the flag is never cleared.
        if (!status2.isSuccess()) {
            detectorOptions = true;
        }

        // Completes only on exactly zero. With 3 keys, the third call completes the task, and
        // later calls go negative without completing again.
        if (modelInfo == 0) {
            if (detectorOptions) {
                // The exception carries every status, including successful ones. Messages are not
                // passed on.
                final AvailabilityException exception = new AvailabilityException(statusMap);
                taskSource.setException(exception);
                return;
            }

            taskSource.setResult(messageMap);
        }
    }
}
