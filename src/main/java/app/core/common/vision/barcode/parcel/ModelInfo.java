/*
 * A Parcelable that holds a name, a description and an int, written in SafeParcel form with field
 * ids 2 to 4 and rebuilt through the ModelInfoCreator held in CREATOR.
 */
package app.core.common.vision.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ModelInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ModelInfo> CREATOR = new ModelInfoCreator();
    public String name;
    public String description;
    public int modelInfo;

    /**
     * Leaves both strings null and the int 0 until they are set.
     */
    public ModelInfo() {
    }

    public ModelInfo(String name, String text, int type) {
        this.name = name;
        this.description = text;
        this.modelInfo = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header's position, which finishObjectHeader uses to fill
        // in the object's total size after all fields are written.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // False means a null name writes no field at all instead of an explicit null.
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.description, false);
        SafeParcelWriter.writeInt(parcel, 4, this.modelInfo);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
