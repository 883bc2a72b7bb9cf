package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Safe parcel of a number and a list of strings under field ids 2 and 3, as
 * {@link TaggedArrayCreator} reads them back.
 */
public final class TaggedArray extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TaggedArray> CREATOR = new TaggedArrayCreator();

    public final int tag;
    @Nullable
    public final String[] values;

    public TaggedArray(int tag, @Nullable String[] values) {
        this.tag = tag;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, tag);
        SafeParcelWriter.writeStringArray(parcel, 3, values, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
