package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.barcode.parcel.ScannerOptionsParcel;
import app.barcode.parcel.TaggedArray;

/**
 * Reads a {@link FileDao} back from the field ids its writeToParcel uses; other ids are skipped.
 */
public final class KeySetIterator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        SevenFieldParcelable name = null;
        String organization = null;
        String title = null;
        ScannerOptionsParcel[] phones = null;
        AccountInfo2[] emails = null;
        String[] urls = null;
        TaggedArray[] addresses = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createParcelable(parcel, header, SevenFieldParcelable.CREATOR);
                    break;
                case 2:
                    organization = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    phones = (ScannerOptionsParcel[]) SafeParcelReader.createTypedArray(parcel, header, ScannerOptionsParcel.CREATOR);
                    break;
                case 5:
                    emails = (AccountInfo2[]) SafeParcelReader.createTypedArray(parcel, header, AccountInfo2.CREATOR);
                    break;
                case 6:
                    urls = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    addresses = (TaggedArray[]) SafeParcelReader.createTypedArray(parcel, header, TaggedArray.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FileDao(name, organization, title, phones, emails, urls, addresses);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FileDao[size];
    }
}
