package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Contact fields, all nullable, sent as a safe parcel.
 */
public final class ContactInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContactInfo> CREATOR = new ParcelCreatorImpl();
    public final @Nullable String name;
    public final @Nullable String email;
    public final @Nullable String organization;
    public final @Nullable String phone;
    public final @Nullable String address;
    public final @Nullable DbWrapper config;
    public final @Nullable DbWrapper altConfig;

    public ContactInfo(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable String str5, @Nullable DbWrapper details, @Nullable DbWrapper details2) {
        this.name = str;
        this.email = str2;
        this.organization = str3;
        this.phone = str4;
        this.address = str5;
        this.config = details;
        this.altConfig = details2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 7 are the parcel format; the CREATOR must read these same ids.
        int i2 = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, null values are not written, so a reader sees those
        // fields as absent.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeString(parcel, 2, this.email, false);
        SafeParcelWriter.writeString(parcel, 3, this.organization, false);
        SafeParcelWriter.writeString(parcel, 4, this.phone, false);
        SafeParcelWriter.writeString(parcel, 5, this.address, false);
        // The parcel flags are passed on to the nested DbWrapper objects.
        SafeParcelWriter.writeParcelable(parcel, 6, this.config, i, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.altConfig, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, i2);
    }
}
