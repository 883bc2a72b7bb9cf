package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe parcel of seven strings under ids 2 to 8, in constructor order; {@link StringBundleCreator} reads it back. */
public final class StringBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringBundle> CREATOR = new StringBundleCreator();

    @Nullable
    public final String title;
    @Nullable
    public final String message;
    @Nullable
    public final String note;
    @Nullable
    public final String label;
    @Nullable
    public final String info;
    @Nullable
    public final String key;
    @Nullable
    public final String code;

    public StringBundle(@Nullable String title, @Nullable String message, @Nullable String note, @Nullable String label, @Nullable String info, @Nullable String key, @Nullable String code) {
        this.title = title;
        this.message = message;
        this.note = note;
        this.label = label;
        this.info = info;
        this.key = key;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, title, false);
        SafeParcelWriter.writeString(parcel, 3, message, false);
        SafeParcelWriter.writeString(parcel, 4, note, false);
        SafeParcelWriter.writeString(parcel, 5, label, false);
        SafeParcelWriter.writeString(parcel, 6, info, false);
        SafeParcelWriter.writeString(parcel, 7, key, false);
        SafeParcelWriter.writeString(parcel, 8, code, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
