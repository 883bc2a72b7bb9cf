/*
 * Receiving side of sign-in callbacks, dispatching each incoming transaction by its code. Every
 * known code reads its parcelables in order. Only code 8 turns its payload into an ActionCallback
 * and hands it to onResult, which subclasses implement.
 */
package app.auth.signin.result;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;
import app.rpc.collect.ParcelHelper;
import app.rpc.collect.AbstractSorter;

/**
 * Stub for receiving sign-in callbacks. Only code 8 is passed on to {@link #onResult}; the other
 * calls are read and dropped.
 */
public abstract class SignInCallbacksStub extends AbstractSorter implements StringDecryptor {

  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  @Override
  public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Payloads for the dropped codes are still read, so each handled transaction consumes its data
    // fully.
    switch (code) {
      case 3:
        ParcelHelper.readParcelable(data, ConnectionResult.CREATOR);
        ParcelHelper.readParcelable(data, AppContext.CREATOR);

        break;
      case 4:
        ParcelHelper.readParcelable(data, Status.CREATOR);

        break;
      case 6:
        ParcelHelper.readParcelable(data, Status.CREATOR);

        break;
      case 7:
        ParcelHelper.readParcelable(data, Status.CREATOR);
        ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);

        break;
      case 8:
        // onResult runs inside the transaction, before the reply is written.
        onResult(ParcelHelper.readParcelable(data, ActionCallback.CREATOR));
        break;
      case 9:
        ParcelHelper.readParcelable(data, AppInitializer.CREATOR);

        break;
      default:
        // Returning false leaves the reply untouched for codes this stub does not know.
        return false;
    }
    // Every handled code, including the dropped ones, gets a no-exception reply.
    reply.writeNoException();
    return true;
  }
}
