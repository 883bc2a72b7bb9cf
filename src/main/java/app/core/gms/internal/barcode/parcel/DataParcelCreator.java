/*
 * Rebuilds a RecordParcel from a safe-parcel Parcel. It reads the object header to learn where the
 * object ends, then reads one field header at a time up to that position and dispatches on the
 * field id. Id 2 is read as an int and ids 3 to 5 as strings. Any other id is skipped, so a field
 * absent from the parcel keeps its default of 0 or null.
 */
package app.core.gms.internal.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field2 = 0;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        // Fields are read by id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        field5 = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                    field4 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                field3 = SafeParcelReader.createString(parcel, header);
                continue;
            }
            // Only id 2 reaches this line. If an id appears twice, the last value read wins.
            field2 = SafeParcelReader.readInt(parcel, header);
        }
        // SafeParcelReader.ensureAtEnd checks that reading stopped exactly at the end position, so
        // an overrun surfaces here rather than in later reads.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RecordParcel(field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RecordParcel[size];
    }
}
