/*
 * Immutable parcelable record of an integer id and three nullable strings, written as safe-parcel
 * fields 1 to 4 in that order. Reading it back is left to the AccountInfoCreator exposed as
 * CREATOR.
 */
package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountInfo2 extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountInfo2> CREATOR = new AccountInfoCreator();
    public final int id;
    @Nullable
    public final String name;
    @Nullable
    public final String modelInfo;
    @Nullable
    public final String detectorOptions;

    public AccountInfo2(int id, @Nullable String name, @Nullable String modelInfo, @Nullable String detectorOptions) {
        this.id = id;
        this.name = name;
        this.modelInfo = modelInfo;
        this.detectorOptions = detectorOptions;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a size slot and returns its position, and finishObjectHeader
        // later fills it in, so every field write must stay between these two calls.
        int startPos = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.id);
        // Passing false means a null string is left out of the parcel entirely, so a reader finds
        // no field 2 and keeps its own default.
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.modelInfo, false);
        SafeParcelWriter.writeString(parcel, 4, this.detectorOptions, false);
        SafeParcelWriter.finishObjectHeader(parcel, startPos);
    }

}
