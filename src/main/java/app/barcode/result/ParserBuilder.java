package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.barcode.platform.services.common.internal.parcel.AbstractConverter;
import app.barcode.platform.services.common.internal.parcel.ParcelWriter;

public final class ParserBuilder extends AbstractConverter {
    public static final Parcelable.Creator<ParserBuilder> CREATOR = new CacheLoader();
    @Nullable
    public final String description;

    @Nullable
    public final String name;
    public ParserBuilder(@Nullable String string, @Nullable String string2) {
        this.name = string;
        this.description = string2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        n = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeString(parcel, 2, this.description, false);
        ParcelWriter.finishObjectHeader(parcel, n);
    }
}
