/*
 * Rebuilds a FeatureDescriptor from a parcel written in safe-parcel layout, with field 1 as name,
 * 2 as type and 3 as version. Fields absent from the parcel keep their defaults: null for the
 * strings and 0 for version.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position where this object's data stops; the loop reads headers until it is
        // reached, and a repeated field id keeps the last value read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        String type = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                name = SafeParcelReader.createString(parcel, header);
                continue;
            }
            if (fieldId == 2) {
                type = SafeParcelReader.createString(parcel, header);
                continue;
            }
            if (fieldId == 3) {
                version = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            // Unknown ids are skipped by their stored size so the next header is read from the
            // right offset.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FeatureDescriptor(name, type, version);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FeatureDescriptor[size];
    }
}
