/*
 * Mutable pair of strings that writes itself as a safe-parcel object, and StringPairCreator reads
 * it back.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPair extends AbstractSafeParcelable {

    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();

    public String first;
    public String second;

    public StringPair() {
    }

    public StringPair(String s, String s2) {
        first = s;
        second = s2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids start at 2, so no field 1 is ever written, and a null string is left out of the
        // parcel.
        SafeParcelWriter.writeString(parcel, 2, first, false);
        SafeParcelWriter.writeString(parcel, 3, second, false);
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}
