/*
 * Rebuilds a ParcelableConfig from a Parcel written in the SafeParcel layout. It reads the object
 * header to find where the object ends, then reads tagged fields until that position, storing ids
 * 1 to 8 in locals and skipping any other id. Fields may come in any order or be absent; absent
 * ones keep their defaults of 0, false or null. ensureAtEnd then compares the read position with
 * the header's end before the constructor runs.
 */
package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validate holds the end position of this object's data, not a field value.
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        int reference = 0;
        int top = 0;
        int orientation = 0;
        int extraDetectors = 0;
        int pulseDur = 0;
        int pulsePause = 0;
        boolean torch = false;
        String deviceUniqueId = null;

        // Each pass reads one field header that carries both the field id and the size of its
        // payload.
        while (parcel.dataPosition() < validate) {
            int field = SafeParcelReader.readHeader(parcel);

            // A repeated id overwrites the earlier value, so the last occurrence wins.
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    reference = SafeParcelReader.readInt(parcel, field);
                    break;

                case 2:
                    top = SafeParcelReader.readInt(parcel, field);
                    break;

                case 3:
                    orientation = SafeParcelReader.readInt(parcel, field);
                    break;

                case 4:
                    extraDetectors = SafeParcelReader.readInt(parcel, field);
                    break;

                case 5:
                    pulseDur = SafeParcelReader.readInt(parcel, field);
                    break;

                case 6:
                    pulsePause = SafeParcelReader.readInt(parcel, field);
                    break;

                case 7:
                    torch = SafeParcelReader.readBoolean(parcel, field);
                    break;

                case 8:
                    deviceUniqueId = SafeParcelReader.createString(parcel, field);
                    break;

                default:
                    // Unknown ids are skipped by their recorded size, so parcels that carry extra
                    // fields can still be read.
                    SafeParcelReader.skipUnknownField(parcel, field);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, validate);
        // Example: a parcel that holds only fields 2 and 7 sets top and torch from the parcel; the
        // other ints stay 0 and deviceUniqueId stays null.
        return new ParcelableConfig(reference, top, orientation, extraDetectors, pulseDur, pulsePause, torch, deviceUniqueId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableConfig[size];
    }
}
