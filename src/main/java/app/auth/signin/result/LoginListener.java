/*
 * Client-side proxy that sends sign-in requests over a binder under the named interface
 * descriptor.
 */
package app.auth.signin.result;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.rpc.collect.AbstractConverter;
import app.rpc.collect.ParcelHelper;

/**
 * Proxy for a remote `ISignInService` binder.
 */
public final class LoginListener extends AbstractConverter implements IInterface {
  public LoginListener(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
  }

  /** Performs a sign-in request with the given options. */
  public void signIn(AuthOptions options, StringDecryptor callbacks) throws RemoteException {
    Parcel obtain = obtainData();
    ParcelHelper.writeParcelable(obtain, options);
    ParcelHelper.writeStrongInterface(obtain, callbacks);
    // The request goes as transaction code 12 with the options first and then the callback binder,
    // and the receiving side reads them in that order.
    transact(12, obtain);
  }
}
