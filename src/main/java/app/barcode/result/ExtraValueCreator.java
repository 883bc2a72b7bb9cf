/*
 * Rebuilds a FeatureDescriptor from a safe-parcel. It reads fields 1 and 2 as strings and field 3
 * as an int, in whatever order they arrive, and skips unknown field ids. It then checks that
 * reading stopped exactly at the object's end.
 */
package app.barcode.result;

import app.barcode.parcel.FeatureDescriptor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExtraValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Defaults stand for absent fields: a missing string stays null and a missing int stays 0,
        // which matches a writer that omits null strings.
        String string = null;
        // validateObjectHeader returns the offset where this object ends, and the loop reads
        // headers until it reaches that offset.
        int headerEndPosition = SafeParcelReader.validateObjectHeader(parcel);
        int intExtra = 0;
        String string2 = null;

        while (parcel.dataPosition() < headerEndPosition) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    string2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    intExtra = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping by the header's size keeps the position aligned instead of failing
                    // on an unexpected id.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd throws if the position ran past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, headerEndPosition);
        // Constructor order is field 1, field 2, field 3.
        return new FeatureDescriptor(string2, string, intExtra);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FeatureDescriptor[size];
    }
}
