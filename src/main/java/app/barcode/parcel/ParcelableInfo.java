/*
 * Holds eight values that cannot be changed after construction. It writes them as a SafeParcelable
 * object with one field id per value: type is 1, then count, modelInfo, detectorOptions, width,
 * height, enabled and label take 2 through 8. CREATOR is a ModelInfoCreator.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ModelInfoCreator();
    public final int count;
    public final int modelInfo;
    public final int detectorOptions;
    public final int width;
    public final int height;
    public final boolean enabled;
    @Nullable
    public final String label;
    public final int type;

    public ParcelableInfo(
            int type,
            int count,
            int imageFormat,
            int options,
            int width,
            int height,
            boolean isEnabled,
            @Nullable String label) {
        // The parameters come in the same order as field ids 1 to 8 in writeToParcel. imageFormat
        // is stored as modelInfo and options as detectorOptions.
        this.type = type;
        this.count = count;
        this.modelInfo = imageFormat;
        this.detectorOptions = options;
        this.width = width;
        this.height = height;
        this.enabled = isEnabled;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.type);
        SafeParcelWriter.writeInt(dest, 2, this.count);
        SafeParcelWriter.writeInt(dest, 3, this.modelInfo);
        SafeParcelWriter.writeInt(dest, 4, this.detectorOptions);
        SafeParcelWriter.writeInt(dest, 5, this.width);
        SafeParcelWriter.writeInt(dest, 6, this.height);
        SafeParcelWriter.writeBoolean(dest, 7, this.enabled);
        // Passing false means a null label is not written at all, so the field is left out of the
        // parcel rather than encoded as null.
        SafeParcelWriter.writeString(dest, 8, this.label, false);
        // Fills in the object's total size at start, which lets a reader find where the object
        // ends.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
