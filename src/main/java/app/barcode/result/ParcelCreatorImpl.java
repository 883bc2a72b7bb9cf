package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link ContactInfo} back from the field ids its writeToParcel uses; other ids are skipped.
 */
public final class ParcelCreatorImpl implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String summary = null;
        String description = null;
        String location = null;
        String organizer = null;
        String status = null;
        ParcelableConfig start = null;
        ParcelableConfig finish = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    summary = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    location = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    organizer = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    status = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    start = SafeParcelReader.createParcelable(parcel, header, ParcelableConfig.CREATOR);
                    break;
                case 7:
                    finish = SafeParcelReader.createParcelable(parcel, header, ParcelableConfig.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ContactInfo(summary, description, location, organizer, status, start, finish);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ContactInfo[size];
    }
}
