package app.lib.services.sdk.common.account;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

/**
 * The callbacks a client connection reports to.
 */
public interface ConnectionHolder {
    /**
     * Told the result of binding the client's service.
     */
    interface ConnectionCallbacks {
        void onConnectionFailed(@NonNull ConnectionResult status);
    }
}
