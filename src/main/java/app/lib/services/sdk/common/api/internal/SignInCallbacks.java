package app.lib.services.sdk.common.api.internal;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import com.google.android.gms.common.ConnectionResult;
import app.account.service.IAccountAccessor;

/**
 * Receives the outcome of a sign-in.
 */
@WorkerThread
public interface SignInCallbacks {
    /**
     * @param accountAccessor the account accessor, may be null
     * @param scopes          the granted scopes, may be null
     */
    void onSignInSuccess(@Nullable IAccountAccessor accountAccessor, @Nullable Set<Scope> scopes);

    /**
     * @param status the failure status
     */
    void onSignInFailure(ConnectionResult status);
}
