package app.core.gms.internal.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds a DataParcel from field ids 1 to 4, as DataParcel.writeToParcel writes them: id 1 is an
 * int, ids 2 to 4 are strings.
 */
public final class DataParcelFactory implements Parcelable.Creator<DataParcel> {
    @Override
    public final DataParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String modelName = null;
        String modelInfo = null;
        String detectorOptions = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    modelName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    modelInfo = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    detectorOptions = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataParcel(version, modelName, modelInfo, detectorOptions);
    }

    @Override
    public final DataParcel[] newArray(int size) {
        return new DataParcel[size];
    }
}
