package app.account.service;

import android.os.Bundle;

import androidx.annotation.Nullable;

import signin.client.callbacks.ClientCallbacks;

/**
 * Adapts ClientCallbacks to SwitchResolver by passing each status code and extras bundle through
 * unchanged.
 */
public final class CallbacksForwarder implements AccountManager2.SwitchResolver {
    public final ClientCallbacks callbacks;

    public CallbacksForwarder(ClientCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onStatus(int i) {
        callbacks.onStatus(i);
    }

    @Override
    public final void onExtras(@Nullable Bundle bundle) {
        callbacks.onExtras(bundle);
    }
}
