/*
 * Parcels a name and a description as two optional SafeParcelable string fields, with ids 1 and 2.
 */
package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParserBuilder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParserBuilder> CREATOR = new CacheLoader();
    @Nullable
    public final String description;

    @Nullable
    public final String name;
    /**
     * The first argument becomes name and the second becomes description. Callers must keep this
     * order, even though the fields are declared the other way round.
     */
    public ParserBuilder(@Nullable String string, @Nullable String string2) {
        this.name = string;
        this.description = string2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The incoming flags are not needed, because only strings are written. So n is reused to
        // hold the header start position that finishObjectHeader back-fills.
        n = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeString(parcel, 2, this.description, false);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
