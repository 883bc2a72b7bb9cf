/*
 * Callbacks a remote service invokes to report status or a connection result, optionally with an
 * account accessor binder and a ServiceResponse.
 */
package app.account.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public interface IGmsCallbacks extends IInterface {
    void onStatus(int statusCode, @NonNull Bundle extras);

    void onConnected(int statusCode, @NonNull IBinder accountAccessorBinder, @NonNull Bundle resultParams);

    void onConnectedWithResponse(int statusCode, IBinder accountAccessorBinder, ServiceResponse serviceResponse);
}
