package app.lib.services.sdk.common.api.internal;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ApiKey;

import java.util.Set;

import com.google.android.gms.common.ConnectionResult;
import app.lib.services.sdk.common.account.ConnectionHolder;
import app.account.service.IAccountAccessor;
import app.lib.services.sdk.common.api.client.SignInClient;

/**
 * Collects the sign-in result of a client and reports failures to the model registered for its key.
 */
public final class SettingsBuilder
        implements ConnectionHolder.ConnectionCallbacks, SignInCallbacks {
    public final SignInClient signInClient;
    /**
     * The account key.
     */
    public final ApiKey<?> accountKey;
    public final AppInfo appInfo;

    @Nullable
    public IAccountAccessor accountAccessor;
    /**
     * Granted scopes.
     */
    @Nullable
    public Set<Scope> modelInfo;
    /**
     * Whether a received result may be passed on to the sign-in client.
     */
    public boolean detectorOptions;

    /**
     * @param appInfo      owner whose handler and model map are used
     * @param signInClient client that receives the sign-in result
     * @param key          key of the model to notify on failure
     */
    public SettingsBuilder(
            final AppInfo appInfo,
            final SignInClient signInClient,
            final ApiKey<?> key) {
        // Starts with no result and delivery disabled, so deliverResult does nothing until both a
        // result and the flag are present.
        this.appInfo = appInfo;
        accountAccessor = null;
        modelInfo = null;
        detectorOptions = false;
        this.signInClient = signInClient;
        accountKey = key;
    }

    public static SignInClient getSignInClient(SettingsBuilder builder) {
        return builder.signInClient;
    }

    // Always enables the flag; the value argument is not used.
    public static void setDetectorOptions(SettingsBuilder builder, boolean value) {
        builder.detectorOptions = true;
    }

    public static void deliverPending(SettingsBuilder builder) {
        builder.deliverResult();
    }

    public static ApiKey<?> getAccountKey(SettingsBuilder builder) {
        return builder.accountKey;
    }

    /**
     * Passes the stored result to the sign-in client once delivery is enabled.
     */
    @WorkerThread
    public final void deliverResult() {
        // Both conditions are needed because the result and the flag can arrive in either order.
        // Whichever comes second triggers delivery, through onSignInSuccess or deliverPending.
        if (detectorOptions && accountAccessor != null) {
            signInClient.onSignInSuccess(accountAccessor, modelInfo);
        }
    }

    @Override
    @WorkerThread
    public final void onSignInSuccess(@Nullable IAccountAccessor accountAccessor, @Nullable Set<Scope> scopes) {
        // A null in either argument counts as a failure reported with ConnectionResult(4). Nothing is
        // stored, so deliverResult stays a no-op.
        if (accountAccessor == null || scopes == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            onSignInFailure(new ConnectionResult(4));
            return;
        }

        // This is the only place the accessor is set, so a non-null accessor always comes with
        // non-null scopes.
        this.accountAccessor = accountAccessor;
        modelInfo = scopes;

        deliverResult();
    }

    @Override
    public final void onConnectionFailed(@NonNull final ConnectionResult status) {
        // The failure is posted to the owner's handler rather than handled on the calling thread.
        AppInfo.getHandler(appInfo).post(new ListIteratorWrapper(this, status));
    }

    @Override
    @WorkerThread
    public final void onSignInFailure(final ConnectionResult status) {
        // If no model is registered for the key, the failure is dropped.
        final ModelBuilder modelBuilder = AppInfo.getModelMap(appInfo).get(accountKey);
        if (modelBuilder != null) {
            modelBuilder.onFailure(status);
        }
    }
}
