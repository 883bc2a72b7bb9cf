/*
 * Rebuilds a StringPair from a safe-parcel encoded parcel, taking field 1 as the first string and
 * field 2 as the second.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.barcode.result.StringPair;

public final class NameValuePairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reading stops at end; a field sent twice keeps its last value, and a missing one stays
        // null.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, header);
                continue;
            }
            if (fieldId == 2) {
                second = SafeParcelReader.createString(parcel, header);
                continue;
            }
            // Any other id is skipped by its stored size so the next header is read from the right
            // offset.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
