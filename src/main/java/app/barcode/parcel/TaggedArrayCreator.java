/*
 * Rebuilds a TaggedArray from a safe-parcel object, reading int field 2 as the tag and
 * string-array field 3 as the values. A field that is absent leaves tag at 0 and values null.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TaggedArrayCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int tag = 0;
        String[] values = null;

        // The end returned by validateObjectHeader bounds the loop, so the loop reads only this
        // object's fields even when more data follows in the parcel.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    // Unknown ids are skipped by their header length, so an object that carries
                    // extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    values = SafeParcelReader.createStringArray(parcel, header);
                }
            } else {
                tag = SafeParcelReader.readInt(parcel, header);
            }
        }

        // This throws if reading stopped anywhere other than the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TaggedArray(tag, values);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TaggedArray[size];
    }
}
