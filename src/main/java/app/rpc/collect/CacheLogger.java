/*
 * Static Parcel helpers for optional Parcelables, nullable interfaces and booleans stored as ints.
 */
package app.rpc.collect;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class CacheLogger {
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // An int flag comes first; 0 marks an absent value, and anything else means the creator
        // reads the object that follows.
        if (parcel.readInt() == 0) {
            return null;
        }
        return (T) creator.createFromParcel(parcel);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        IBinder iBinder;
        // A null interface is written as a null binder.
        if (iInterface == null) {
            iBinder = null;
        } else {
            iBinder = iInterface.asBinder();
        }
        parcel.writeStrongBinder(iBinder);
    }

    public static void writeBoolean(Parcel parcel, boolean z) {
        // Written as 1 or 0, so readers must read an int.
        parcel.writeInt(z ? 1 : 0);
    }

    static {
        CacheLogger.class.getClassLoader();
    }
}
