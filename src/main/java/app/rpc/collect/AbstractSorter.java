/*
 * Server-side binder stub that registers itself under a descriptor and sends incoming transactions
 * to an overridable handler.
 */
package app.rpc.collect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AbstractSorter extends Binder implements IInterface {
    public AbstractSorter(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Subclasses override this to serve their codes; returning false reports the code as not
     * handled.
     */
    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        return false;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the user range are offered to the system handler first.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // User-range calls must carry the matching interface token, as written by a proxy's
            // obtainData.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(i, parcel, parcel2, i2);
    }
}
