package app.account.service;

import android.os.Bundle;

import androidx.annotation.BinderThread;

import com.google.android.gms.common.ConnectionResult;

public final class StatusCallbackImpl extends StatusCallback {

    public final AccountManager2 manager;

    @BinderThread
    public StatusCallbackImpl(AccountManager2 manager, int paramInt, Bundle bundle) {
        super(manager, paramInt, bundle);
        this.manager = manager;
    }

    /**
     * Reports {@link ConnectionResult#CANCELED} to the manager's callbacks and returns true.
     */
    @Override
    public final boolean shouldReturnEarly() {
        this.manager.callbacks.add(ConnectionResult.CANCELED);
        return true;
    }

    /**
     * Schedules a retry when the manager is ready and may retry; otherwise reports and delivers the result.
     */
    @Override
    public final void onStatusReady(ConnectionResult status2) {
        // Both readiness and canRetry are required to retry; a retry skips callbacks and deliver.
        if (!this.manager.isReady() || !AccountManager2.canRetry(this.manager)) {
            // Callbacks are told before deliver runs.
            this.manager.callbacks.add(status2);
            this.manager.deliver((status2));
        } else {
            AccountManager2.scheduleRetry(this.manager, 16);
        }
    }
}
