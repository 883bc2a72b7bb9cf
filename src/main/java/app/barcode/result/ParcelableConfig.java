package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableConfig extends AbstractSafeParcelable {
    public final static Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelCreator();
    public final int intValue1;
    public final int intValue2;
    public final int intValue3;
    public final int intValue4;
    public final int intValue5;
    public final int intValue6;
    public final boolean booleanValue;
    @Nullable
    public final String stringValue;

    public ParcelableConfig(int intValue1, int intValue2, int intValue3,
                     int intValue4, int intValue5, int intValue6,
                     boolean booleanValue, @Nullable String stringValue) {
        this.intValue1 = intValue1;
        this.intValue2 = intValue2;
        this.intValue3 = intValue3;
        this.intValue4 = intValue4;
        this.intValue5 = intValue5;
        this.intValue6 = intValue6;
        this.booleanValue = booleanValue;
        this.stringValue = stringValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.intValue1);
        SafeParcelWriter.writeInt(parcel, 2, this.intValue2);
        SafeParcelWriter.writeInt(parcel, 3, this.intValue3);
        SafeParcelWriter.writeInt(parcel, 4, this.intValue4);
        SafeParcelWriter.writeInt(parcel, 5, this.intValue5);
        SafeParcelWriter.writeInt(parcel, 6, this.intValue6);
        SafeParcelWriter.writeBoolean(parcel, 7, this.booleanValue);
        SafeParcelWriter.writeString(parcel, 8, this.stringValue, false);
        SafeParcelWriter.endObjectHeader(parcel, start);
    }
}
