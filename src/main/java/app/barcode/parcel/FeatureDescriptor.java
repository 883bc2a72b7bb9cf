package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Safe parcel of two strings and a number under field ids 1, 2 and 3, as
 * {@link FeatureDescriptorCreator} reads them back.
 */
public final class FeatureDescriptor extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FeatureDescriptor> CREATOR = new FeatureDescriptorCreator();

    @Nullable
    public final String name;
    @Nullable
    public final String type;
    public final int version;

    public FeatureDescriptor(@Nullable String name, @Nullable String type, int version) {
        this.name = name;
        this.type = type;
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeString(parcel, 2, type, false);
        SafeParcelWriter.writeInt(parcel, 3, version);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
