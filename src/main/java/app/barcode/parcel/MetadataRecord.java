package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe parcel of fourteen strings under ids 2 to 15, in constructor order; {@link ParcelCreator} reads it back. */
public final class MetadataRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MetadataRecord> CREATOR = new ParcelCreator();

    @Nullable
    public final String mimetype;
    @Nullable
    public final String gmsName;
    @Nullable
    public final String text1;
    @Nullable
    public final String text2;
    @Nullable
    public final String icon1;
    @Nullable
    public final String icon2;
    @Nullable
    public final String iconThumbUri;
    @Nullable
    public final String iconThumbName;
    @Nullable
    public final String intentAction;
    @Nullable
    public final String intentData;
    @Nullable
    public final String intentDataId;
    @Nullable
    public final String lastTimestamp;
    @Nullable
    public final String guid;
    @Nullable
    public final String lastPackage;

    public MetadataRecord(@Nullable String mimetype, @Nullable String gmsName, @Nullable String text1, @Nullable String text2, @Nullable String icon1, @Nullable String icon2, @Nullable String iconThumbUri, @Nullable String iconThumbName, @Nullable String intentAction, @Nullable String intentData, @Nullable String intentDataId, @Nullable String lastTimestamp, @Nullable String guid, @Nullable String lastPackage) {
        this.mimetype = mimetype;
        this.gmsName = gmsName;
        this.text1 = text1;
        this.text2 = text2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.iconThumbUri = iconThumbUri;
        this.iconThumbName = iconThumbName;
        this.intentAction = intentAction;
        this.intentData = intentData;
        this.intentDataId = intentDataId;
        this.lastTimestamp = lastTimestamp;
        this.guid = guid;
        this.lastPackage = lastPackage;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, mimetype, false);
        SafeParcelWriter.writeString(parcel, 3, gmsName, false);
        SafeParcelWriter.writeString(parcel, 4, text1, false);
        SafeParcelWriter.writeString(parcel, 5, text2, false);
        SafeParcelWriter.writeString(parcel, 6, icon1, false);
        SafeParcelWriter.writeString(parcel, 7, icon2, false);
        SafeParcelWriter.writeString(parcel, 8, iconThumbUri, false);
        SafeParcelWriter.writeString(parcel, 9, iconThumbName, false);
        SafeParcelWriter.writeString(parcel, 10, intentAction, false);
        SafeParcelWriter.writeString(parcel, 11, intentData, false);
        SafeParcelWriter.writeString(parcel, 12, intentDataId, false);
        SafeParcelWriter.writeString(parcel, 13, lastTimestamp, false);
        SafeParcelWriter.writeString(parcel, 14, guid, false);
        SafeParcelWriter.writeString(parcel, 15, lastPackage, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
