package app.lib.services.sdk.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

/**
 * Holds a task, a runnable and a host for a client.
 */
public final class BuildInfo {
    /**
     * All fields start null, and nothing here checks them before use.
     */
    public ApiTask<Api.Client,
    ?> task;
    public Runnable runnable;
    public UnregisterListenerMethod<Api.Client,
    ?> appHost;
}
