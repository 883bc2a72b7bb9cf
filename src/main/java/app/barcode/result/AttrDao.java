package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe parcel of a number (id 1) and its lines of text (id 2); {@link AppHost} reads it back. */
public final class AttrDao extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AttrDao> CREATOR = new AppHost();

    public final int type;
    @Nullable
    public final String[] lines;

    public AttrDao(int type, @Nullable String[] lines) {
        this.type = type;
        this.lines = lines;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, type);
        SafeParcelWriter.writeStringArray(parcel, 2, lines, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
