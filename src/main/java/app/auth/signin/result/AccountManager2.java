/*
 * Rebuilds an AppContext from a safe-parcel. After the object header check, it walks field headers
 * up to the end offset, reading ids 1 and 2 as ints and id 3 as an Intent and skipping any other
 * id. It then passes the values to the AppContext constructor, whose CREATOR is this class.
 */
package app.auth.signin.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountManager2 implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(Parcel in) {
        // validateObjectHeader returns the absolute end position of the object, which the loop
        // compares against dataPosition.
        int size = SafeParcelReader.validateObjectHeader(in);
        // Absent ids keep these defaults, so a parcel without id 2 yields resultCode 0, which
        // getStatus reports as success.
        int CANCELED = 0;
        Intent intent = null;
        int resultCode = 0;

        // Read each field by its id, skipping unknown ones.
        while(in.dataPosition() < size) {
            int pos = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(pos)) {
                case 1:
                    CANCELED = SafeParcelReader.readInt(in, pos);
                    break;
                case 2:
                    resultCode = SafeParcelReader.readInt(in, pos);
                    break;
                case 3:
                    intent = SafeParcelReader.createParcelable(in, pos, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, pos);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(in, size);
        return new AppContext(CANCELED, resultCode, intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppContext[size];
    }
}
