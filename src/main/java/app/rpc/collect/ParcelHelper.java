package app.rpc.collect;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Reads and writes the values of binder calls: a parcelable goes as a presence flag (1 or 0)
 * followed by its fields, an interface as its binder.
 */
public final class ParcelHelper {

    @Nullable
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, @Nullable Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, @Nullable IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeWrapper(Parcel parcel, @Nullable IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void write(Parcel parcel, @Nullable IInterface value) {
        writeStrongInterface(parcel, value);
    }
}
