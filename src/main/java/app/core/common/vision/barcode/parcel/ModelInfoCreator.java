package app.core.common.vision.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ModelInfo as ModelInfo.writeToParcel writes it: id 2 the name, 3 the description, 4 the int;
 * unknown ids are skipped.
 */
public final class ModelInfoCreator implements Parcelable.Creator<ModelInfo> {
    @Override
    public final ModelInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        String description = null;
        int modelInfo = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    modelInfo = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModelInfo(name, description, modelInfo);
    }

    @Override
    public final ModelInfo[] newArray(int size) {
        return new ModelInfo[size];
    }
}
