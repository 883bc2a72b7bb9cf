/*
 * Rebuilds a ScannerOptionsParcel from a SafeParcel-format Parcel by reading field 1 as an int and
 * field 2 as a string and skipping other ids; newArray supplies typed arrays.
 */
package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.barcode.parcel.ScannerOptionsParcel;

public final class SchemaTableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields: null for the string and 0 for the int.
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown ids are skipped by their encoded size, so extra fields from a writer
                    // still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    str = SafeParcelReader.createString(parcel, header);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the int first and the string second, the reverse of how the fields
        // are read.
        return new ScannerOptionsParcel(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ScannerOptionsParcel[i];
    }
}
