/*
 * Wraps a ConnectionCallbacks so it can be passed wherever BaseGmsClient.BaseConnectionCallbacks
 * is expected, with each call going straight to the wrapped object.
 */
package app.account.service;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Adapts ConnectionCallbacks to SwitchResolver by passing each status code and extras bundle through
 * unchanged.
 */
public final class CallbacksForwarder implements BaseGmsClient.BaseConnectionCallbacks {
    /**
     * Receives every forwarded call; it is assigned once in the constructor.
     */
    public final ConnectionCallbacks callbacks;

    public CallbacksForwarder(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        callbacks.onConnectionSuspended(i);
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        // A null bundle is passed through as null, so the wrapped callback must accept it.
        callbacks.onConnected(bundle);
    }
}
