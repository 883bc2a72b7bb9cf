package app.lib.services.sdk.common.api.client;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.account.service.IAccountAccessor;

/**
 * A client that receives the account accessor and the granted scopes of a sign-in.
 */
public interface SignInClient {
    void onSignInSuccess(@Nullable IAccountAccessor accountAccessor, @Nullable Set<Scope> scopes);
}
