/*
 * Client-side binder proxy that pairs a remote IBinder with an interface descriptor, building
 * request parcels and sending them as synchronous transactions.
 */
package app.rpc.collect;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AbstractConverter implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public AbstractConverter(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The data parcel is always recycled here, so callers must not reuse it; the reply is handed
     * to the caller, who must recycle it, except when a RuntimeException escapes.
     */
    public final Parcel transact(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flags 0 make this a blocking call that fills the reply.
            this.binder.transact(i, parcel, obtain, 0);
            // Rethrows any exception the remote side wrote into the reply before it is returned.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel obtainData() {
        Parcel obtain = Parcel.obtain();
        // The token lets the receiving stub's enforceInterface check accept the call.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
}
