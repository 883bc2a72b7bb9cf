/*
 * Converts a Play services Status into an exception, picking the resolvable subtype whenever the
 * status carries a resolution the caller can start.
 */
package app.account.service;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class AppContext {
    @NonNull
    public static ApiException toApiException(@NonNull Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
