package app.lib.services.sdk.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Handles a connection status of a SettingsBuilder on its owner's handler: a success enables the
 * delivery of the sign-in result (and delivers one already received), a failure goes to the model
 * registered for the builder's key.
 */
public final class ListIteratorWrapper implements Runnable {
    public final SettingsBuilder builder;
    public final ConnectionResult status;

    public ListIteratorWrapper(SettingsBuilder builder, ConnectionResult status) {
        this.builder = builder;
        this.status = status;
    }

    @Override
    public void run() {
        if (status.isSuccess()) {
            SettingsBuilder.setDetectorOptions(builder, true);
            SettingsBuilder.deliverPending(builder);
            return;
        }
        builder.onSignInFailure(status);
    }
}
