package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Carries one int setting across a Parcel as SafeParcelable field 1. It is the settings argument
 * that BuildInfo.newBarcodeScanner accepts.
 */
public final class SettingsBuilder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SettingsBuilder> CREATOR = new DownloadListener2();
    public final int value;
    public SettingsBuilder(int n) {
        this.value = n;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The flags are not needed for a plain int, so n is reused for the header start position.
        n = SafeParcelWriter.beginObjectHeader(parcel);
        // Written unconditionally, so a zero value is still present in the parcel as field 1.
        SafeParcelWriter.writeInt(parcel, 1, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
    public final int getValue() {
        return this.value;
    }
}
