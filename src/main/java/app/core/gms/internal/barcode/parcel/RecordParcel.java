package app.core.gms.internal.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.core.gms.internal.common.safeparcel.base.ParcelWriter;
import app.core.gms.internal.common.safeparcel.base.ParcelableBase;

/**
 * An int and three strings at field ids 2 to 5, the layout DataParcelCreator reads.
 */
public final class RecordParcel extends ParcelableBase {
    public static final Parcelable.Creator<RecordParcel> CREATOR = new DataParcelCreator();

    public final int value;

    @Nullable
    public final String text1;

    @Nullable
    public final String text2;

    @Nullable
    public final String text3;

    public RecordParcel(int value, @Nullable String text1, @Nullable String text2, @Nullable String text3) {
        this.value = value;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.value);
        ParcelWriter.writeString(parcel, 3, this.text1, false);
        ParcelWriter.writeString(parcel, 4, this.text2, false);
        ParcelWriter.writeString(parcel, 5, this.text3, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
