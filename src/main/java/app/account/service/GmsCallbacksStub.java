/*
 * Receives incoming callback transactions and sends each to one of three IGmsCallbacks methods
 * that a subclass supplies.
 */
package app.account.service;

import android.os.Bundle;
import android.os.Parcel;

import app.rpc.collect.ParcelHelper;
import app.rpc.collect.AbstractSorter;

public abstract class GmsCallbacksStub extends AbstractSorter implements IGmsCallbacks {
    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean handleTransaction(int opt, Parcel parcelIn, Parcel parcelOut, int i) {
        // Each case reads its arguments in the order the sender wrote them: status int, then
        // binder, then bundle or ServiceResponse.
        switch (opt) {
            case 1:
                this.onConnected(parcelIn.readInt(), parcelIn.readStrongBinder(), ParcelHelper.readParcelable(parcelIn, Bundle.CREATOR));
                break;
            case 2:
                this.onStatus(parcelIn.readInt(), ParcelHelper.readParcelable(parcelIn, Bundle.CREATOR));
                break;
            case 3:
                this.onConnectedWithResponse(parcelIn.readInt(), parcelIn.readStrongBinder(), ParcelHelper.readParcelable(parcelIn, ServiceResponse.CREATOR));
                break;
            default:
                // Unknown codes return false without writing a reply, so the base class can handle
                // them.
                return false;
        }
        // Marks the reply as successful only after the callback has returned.
        parcelOut.writeNoException();
        return true;
    }
}
