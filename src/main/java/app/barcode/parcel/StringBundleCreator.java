/*
 * Rebuilds a StringBundle from a safe-parcel encoded parcel holding up to seven strings under
 * field ids 2 through 8. Each id fills one constructor argument in order, from title to code, and
 * fields that never appear stay null.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end bounds the loop, so only this object's fields are consumed even if more data follows
        // in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String title = null;
        String message = null;
        String note = null;
        String label = null;
        String info = null;
        String key = null;
        String code = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field id 1 has no case, so like id 9 or any other unmatched id it falls to default
            // and is skipped.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    note = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 6: {
                    info = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 7: {
                    key = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 8: {
                    code = SafeParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // ensureAtEnd checks that reading stopped exactly at end and throws otherwise, so a
        // malformed length is caught before the bundle is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringBundle(title, message, note, label, info, key, code);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringBundle[size];
    }
}
