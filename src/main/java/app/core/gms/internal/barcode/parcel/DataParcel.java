/*
 * Holds a version number and three optional strings, and writes them into an Android Parcel in the
 * safe-parcel layout under field ids 1 to 4. Reading back goes through the CREATOR field.
 */
package app.core.gms.internal.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.core.gms.internal.common.safeparcel.base.ParcelWriter;
import app.core.gms.internal.common.safeparcel.base.ParcelableBase;

public final class DataParcel extends ParcelableBase {
    public static final Parcelable.Creator<DataParcel> CREATOR = new DataParcelFactory();

    public final int version;

    @Nullable
    public final String modelName;

    @Nullable
    public final String modelInfo;

    @Nullable
    public final String detectorOptions;

    public DataParcel(int version, @Nullable String modelName, @Nullable String modelInfo, @Nullable String detectorOptions) {
        this.version = version;
        this.modelName = modelName;
        this.modelInfo = modelInfo;
        this.detectorOptions = detectorOptions;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here is handed to finishObjectHeader. Every field write must
        // sit between these two calls, in the order of ids 1, 2, 3 and 4.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeString(parcel, 2, this.modelName, false);
        ParcelWriter.writeString(parcel, 3, this.modelInfo, false);
        ParcelWriter.writeString(parcel, 4, this.detectorOptions, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
