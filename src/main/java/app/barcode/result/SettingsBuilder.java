package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.platform.services.common.internal.parcel.AbstractConverter;
import app.barcode.platform.services.common.internal.parcel.ParcelWriter;

public final class SettingsBuilder extends AbstractConverter {
    public static final Parcelable.Creator<SettingsBuilder> CREATOR = new DownloadListener2();
    public final int value;
    public SettingsBuilder(int n) {
        this.value = n;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        n = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.value);
        ParcelWriter.finishObjectHeader(parcel, n);
    }
    public final int getValue() {
        return this.value;
    }
}
