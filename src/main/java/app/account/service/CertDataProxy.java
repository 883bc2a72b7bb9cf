/*
 * Sends a getService request across a binder. It writes the broker's interface token, the
 * callback's binder and an optional request into a Parcel. It then makes a blocking transaction
 * and turns any failure into an unchecked throw.
 */
package app.account.service;

import android.os.IBinder;
import android.os.Parcel;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GetServiceRequest;

/**
 * Client-side proxy for the IGmsServiceBroker binder interface.
 */
public final class CertDataProxy implements ActionCallback {

    public final IBinder binder;

    public CertDataProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void getService(IGmsCallbacks task, @Nullable GetServiceRequest decryptor) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The token must match the descriptor the remote stub checks, or the remote side
                // rejects the call.
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // A null callback is sent as a null binder, not skipped, so the remote side still
                // reads the same field layout.
                data.writeStrongBinder(task != null ? task.asBinder() : null);
                // A 1/0 flag goes before the request so the receiver knows whether a parcelable
                // follows.
                if (decryptor != null) {
                    data.writeInt(1);
                    decryptor.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Flags 0 makes this a two-way call that blocks until the remote side writes a
                // reply.
                this.binder.transact(46, data, reply, 0);
                // Rethrows any exception the remote side recorded in the reply.
                reply.readException();
            } finally {
                // Both parcels are recycled even when the transaction or readException throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked RemoteException, leaves the method without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
