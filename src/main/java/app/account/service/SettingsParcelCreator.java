/*
 * Rebuilds a ResultItem from a SafeParcel-format parcel. The reader takes the object's end
 * position from its header, loops over tagged fields, keeps each known id in a local and skips the
 * rest. Afterwards it checks that reading stopped at that boundary. newArray gives the Parcelable
 * framework typed arrays.
 */
package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads a ResultItem field by field from a SafeParcel-encoded parcel.
public final class SettingsParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Position just past this object's data; the loop below must not read beyond it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int resultCode = 0;
        String firstName = null;
        String secondName = null;
        int statusCode = 0;
        int typeCode = 0;
        int extraCode = 0;
        // Each local keeps its default when its field is absent from the parcel; field 9 defaults
        // to -1 rather than 0.
        int optionalCode = -1;
        long firstTime = 0;
        long secondTime = 0;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // The header packs the field id and its length; the id picks the slot and the reader
            // uses the length.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    typeCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    resultCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    statusCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    firstTime = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 5:
                    secondTime = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 6:
                    firstName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    secondName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    extraCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 9:
                    optionalCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Ids outside 1 to 9 are skipped by their encoded length, so parcels carrying
                    // extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Fails if the loop ended anywhere but exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order 1 to 9.
        return new ResultItem(typeCode, resultCode, statusCode, firstTime, secondTime, firstName, secondName, extraCode, optionalCode);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResultItem[i];
    }
}
