package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link TextRecord} back from the field ids its writeToParcel uses; other ids are skipped.
 */
public final class TextRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value1 = null;
        String value2 = null;
        String value3 = null;
        String value4 = null;
        String value5 = null;
        String value6 = null;
        String value7 = null;
        String value8 = null;
        String value9 = null;
        String value10 = null;
        String value11 = null;
        String value12 = null;
        String value13 = null;
        String value14 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    value1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    value2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    value3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    value4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    value5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    value6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    value7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    value8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    value9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    value10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    value11 = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    value12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    value13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    value14 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TextRecord(value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextRecord[size];
    }
}
