package app.lib.services.sdk.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * The model registered in an AppInfo for an API key; SettingsBuilder reports sign-in failures to it.
 */
public abstract class ModelBuilder {
    public abstract void onFailure(ConnectionResult status);
}
