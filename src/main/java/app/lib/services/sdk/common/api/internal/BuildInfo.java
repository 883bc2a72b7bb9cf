package app.lib.services.sdk.common.api.internal;

import app.lib.services.sdk.common.api.client.ApiClient;

/**
 * Holds a task, a runnable and a host for a client.
 */
public final class BuildInfo {
    /**
     * All fields start null, and nothing here checks them before use.
     */
    public ApiTask<ApiClient,
    ?> task;
    public Runnable runnable;
    public AppHost<ApiClient,
    ?> appHost;
}
