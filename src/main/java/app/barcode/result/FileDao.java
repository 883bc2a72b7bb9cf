package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FileDao extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FileDao> CREATOR = new KeySetIterator();
    @Nullable
    public final SevenFieldParcelable sevenField;
    @Nullable
    public final String name;
    @Nullable
    public final String modelInfo;
    @Nullable
    public final IntStringPair[] detectorOptions;
    @Nullable
    public final AccountInfo2[] columns;
    @Nullable
    public final String[] names;
    @Nullable
    public final ParcelStringsHolder[] holders;

    public FileDao(
            @Nullable SevenFieldParcelable sevenField,
            @Nullable String name,
            @Nullable String modelInfo,
            @Nullable IntStringPair[] detectorOptions,
            @Nullable AccountInfo2[] columns,
            @Nullable String[] names,
            @Nullable ParcelStringsHolder[] holders
    ) {
        this.sevenField = sevenField;
        this.name = name;
        this.modelInfo = modelInfo;
        this.detectorOptions = detectorOptions;
        this.columns = columns;
        this.names = names;
        this.holders = holders;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.sevenField, flags, false);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.modelInfo, false);
        SafeParcelWriter.writeParcelableArray(parcel, 4, this.detectorOptions, flags, false);
        SafeParcelWriter.writeParcelableArray(parcel, 5, this.columns, flags, false);
        SafeParcelWriter.writeStringArray(parcel, 6, this.names, false);
        SafeParcelWriter.writeParcelableArray(parcel, 7, this.holders, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
