/*
 * Turns a stored status code and extras bundle into a ConnectionResult and hands it to a
 * subclass's onStatusReady.
 */
package app.account.service;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public abstract class StatusCallback extends ResultCallback {
    public final AccountManager2 accountManager2;
    public final int statusCode;
    @Nullable
    public final Bundle bundle;

    @BinderThread
    public StatusCallback(AccountManager2 accountManager2, int statusCode, Bundle bundle) {
        super(accountManager2, true);
        this.accountManager2 = accountManager2;
        this.statusCode = statusCode;
        this.bundle = bundle;
    }

    public abstract boolean shouldReturnEarly();

    @Override
    public final void onTimeout() {
    }

    /**
     * When the code is 0 and shouldReturnEarly is true, nothing is reported and the account state
     * is left alone. If shouldReturnEarly is false, state 1 is set and result 8 is reported.
     */
    @Override
    public final void onResult(Object obj) {
        ConnectionResult status;
        if (statusCode == 0) {
            if (shouldReturnEarly()) {
                return;
            }
            AccountManager2.setAccountState(accountManager2, 1, null);
            status = new ConnectionResult(8, null);
        } else {
            AccountManager2.setAccountState(accountManager2, 1, null);
            Bundle bundle = this.bundle;
            Object pendingIntent = null;
            if (bundle != null) {
                // A missing bundle or key leaves the pending intent null.
                pendingIntent = bundle.getParcelable("pendingIntent");
            }
            status = new ConnectionResult(statusCode, (PendingIntent) pendingIntent);
        }
        onStatusReady(status);
    }

    public abstract void onStatusReady(ConnectionResult status);
}
