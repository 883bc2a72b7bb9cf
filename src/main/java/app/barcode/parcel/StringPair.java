package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.gms.internal.api.common.telemetry.safeparcel.AbstractSafeParcelable;
import app.gms.internal.api.common.telemetry.safeparcel.AppContext;

/**
 * Parcelable pair of strings written in the safe-parcel layout under field ids 2 and 3.
 */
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
        // The value from beginObjectHeader must be passed to finishObjectHeader after the last
        // field is written.
        int j = AppContext.beginObjectHeader(parcel);
        AppContext.writeString(parcel, 2, first, false);
        AppContext.writeString(parcel, 3, second, false);
        AppContext.finishObjectHeader(parcel, j);
    }
}
