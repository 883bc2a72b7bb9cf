/*
 * Rebuilds a ParcelableInfo from a SafeParcel-encoded Parcel. createFromParcel reads the object
 * header to find where the object ends. It then reads field headers one at a time and uses each
 * field id to fill one of fifteen locals. Finally it checks that the parcel sits exactly at that
 * end and passes the locals to the ParcelableInfo constructor. newArray supplies typed arrays for
 * the Parcelable.Creator contract.
 */
package app.barcode.result;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.barcode.parcel.FeatureDescriptor;
import app.barcode.parcel.ScannerOptionsParcel;

public final class BarcodeDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object, and the loop below reads only while
        // the position is before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local keeps 0 or null when its id is absent, so ParcelableInfo receives 0 or null
        // for any field the parcel omits.
        int valueFormat = 0;
        String rawValue = null;
        String displayValue = null;
        byte[] rawBytes = null;
        Point[] cornerPoints = null;
        AccountInfo2 email = null;
        ScannerOptionsParcel phone = null;
        StringPair sms = null;
        FeatureDescriptor wifi = null;
        ParserBuilder gps = null;
        ItemTableV2 driverInfo = null;
        ContactInfo person = null;
        FileDao file = null;
        TextRecord url = null;
        int format = 0;
        // Fields may arrive in any order; if an id occurs twice, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // The id numbers are the wire contract. Id 1 fills format, which is the first
                    // constructor argument, while id 6 fills valueFormat, the sixth; keep ids and
                    // arguments in step when editing.
                    format = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    rawValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    displayValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    rawBytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    cornerPoints = SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
                    break;
                case 6:
                    valueFormat = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    email = SafeParcelReader.createParcelable(parcel, header, AccountInfo2.CREATOR);
                    break;
                case 8:
                    phone = SafeParcelReader.createParcelable(parcel, header, ScannerOptionsParcel.CREATOR);
                    break;
                case 9:
                    sms = SafeParcelReader.createParcelable(parcel, header, StringPair.CREATOR);
                    break;
                case 10:
                    wifi = SafeParcelReader.createParcelable(parcel, header, FeatureDescriptor.CREATOR);
                    break;
                case 11:
                    gps = SafeParcelReader.createParcelable(parcel, header, ParserBuilder.CREATOR);
                    break;
                case 12:
                    driverInfo = SafeParcelReader.createParcelable(parcel, header, ItemTableV2.CREATOR);
                    break;
                case 13:
                    person = SafeParcelReader.createParcelable(parcel, header, ContactInfo.CREATOR);
                    break;
                case 14:
                    file = SafeParcelReader.createParcelable(parcel, header, FileDao.CREATOR);
                    break;
                case 15:
                    url = SafeParcelReader.createParcelable(parcel, header, TextRecord.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so a parcel carrying extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the last field ran past end, so a corrupt parcel fails instead of yielding
        // partly read data.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableInfo(
                format,
                rawValue,
                displayValue,
                rawBytes,
                cornerPoints,
                valueFormat,
                email,
                phone,
                sms,
                wifi,
                gps,
                driverInfo,
                person,
                file,
                url);
    }

    @Override
    public final Object[] newArray(int i) {
        // Slots start null, and the element type is ParcelableInfo even though createFromParcel is
        // declared to return Object.
        return new ParcelableInfo[i];
    }
}
