/*
 * Rebuilds an AuthOptions from a safe-parcel. It reads id 1 as an int version and id 2 as a zat
 * built through zat.CREATOR, and skips any other id. The parcel must stop exactly at the end
 * offset returned by the header check.
 */
package app.auth.signin.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.internal.zat;

public final class ApiTask implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int size = SafeParcelReader.validateObjectHeader(in);
        int version = 0;
        // Stays null when id 2 is absent and is handed to AuthOptions as null.
        zat accountInfo = null;

        // Read each field by its id, skipping unknown ones.
        while(in.dataPosition() < size) {
            int pos = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(pos)) {
                case 1:
                    version = SafeParcelReader.readInt(in, pos);
                    break;
                case 2:
                    accountInfo = SafeParcelReader.createParcelable(in, pos, zat.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, pos);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(in, size);
        return new AuthOptions(version, accountInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthOptions[size];
    }
}
