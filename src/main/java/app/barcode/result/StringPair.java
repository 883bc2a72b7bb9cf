/*
 * Two optional strings written to a Parcel in SafeParcel format as fields 1 and 2, and read back
 * by StringPairCreator through CREATOR.
 */
package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();
    public final @Nullable String first;
    public final @Nullable String second;

    public StringPair(@Nullable String str, @Nullable String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false drops a null string from the output, so the reader keeps its null default
        // for that id.
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.finishObjectHeader(parcel, i2);
    }
}
