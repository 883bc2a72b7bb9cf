package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Carries fourteen nullable strings, written to a parcel under field ids 1 to 14.
 */
public final class TextRecord extends SafeParcelable {
    public static final Parcelable.Creator<TextRecord> CREATOR = new TextRecordCreator();
    @Nullable
    public final String value1;
    @Nullable
    public final String value10;
    @Nullable
    public final String value11;
    @Nullable
    public final String value12;
    @Nullable
    public final String value13;
    @Nullable
    public final String value14;
    @Nullable
    public final String value2;
    @Nullable
    public final String value3;
    @Nullable
    public final String value4;
    @Nullable
    public final String value5;
    @Nullable
    public final String value6;
    @Nullable
    public final String value7;
    @Nullable
    public final String value8;
    @Nullable
    public final String value9;

    /**
     * Arguments are positional: the nth argument is stored in valueN, so str10 lands in value10
     * even though value10 is declared before value2.
     */
    public TextRecord(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable String str5, @Nullable String str6, @Nullable String str7, @Nullable String str8, @Nullable String str9, @Nullable String str10, @Nullable String str11, @Nullable String str12, @Nullable String str13, @Nullable String str14) {
        this.value1 = str;
        this.value2 = str2;
        this.value3 = str3;
        this.value4 = str4;
        this.value5 = str5;
        this.value6 = str6;
        this.value7 = str7;
        this.value8 = str8;
        this.value9 = str9;
        this.value10 = str10;
        this.value11 = str11;
        this.value12 = str12;
        this.value13 = str13;
        this.value14 = str14;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to finishObjectHeader after every field is written,
        // so the header covers all of them.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id n always carries valueN. The creator must read the same ids, and renumbering
        // breaks parcels already written with the old ids.
        SafeParcelWriter.writeString(parcel, 1, this.value1, false);
        SafeParcelWriter.writeString(parcel, 2, this.value2, false);
        SafeParcelWriter.writeString(parcel, 3, this.value3, false);
        SafeParcelWriter.writeString(parcel, 4, this.value4, false);
        SafeParcelWriter.writeString(parcel, 5, this.value5, false);
        SafeParcelWriter.writeString(parcel, 6, this.value6, false);
        SafeParcelWriter.writeString(parcel, 7, this.value7, false);
        SafeParcelWriter.writeString(parcel, 8, this.value8, false);
        SafeParcelWriter.writeString(parcel, 9, this.value9, false);
        SafeParcelWriter.writeString(parcel, 10, this.value10, false);
        SafeParcelWriter.writeString(parcel, 11, this.value11, false);
        SafeParcelWriter.writeString(parcel, 12, this.value12, false);
        SafeParcelWriter.writeString(parcel, 13, this.value13, false);
        SafeParcelWriter.writeString(parcel, 14, this.value14, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
