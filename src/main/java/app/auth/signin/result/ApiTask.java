package app.auth.signin.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.core.auth.sdk.common.internal.AccountInfoCreator;

/**
 * Creator for CacheLogger. Field 1 is the version and field 2 the account info, matched by id, so
 * their order in the parcel does not matter.
 */
public final class ApiTask implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int size = SafeParcelReader.वुाछपगवचु(in);
        int version = 0;
        AccountInfoCreator accountInfo = null;

        // Read each field by its id, skipping unknown ones.
        while(in.dataPosition() < size) {
            int pos = SafeParcelReader.गगुओवचुछ(in);
            switch (SafeParcelReader.गगुओवचुछ(pos)) {
                case 1:
                    version = SafeParcelReader.पाचुाछवछ(in, pos);
                    break;
                case 2:
                    accountInfo = SafeParcelReader.गगुओवचुछ(in, pos, AccountInfoCreator.CREATOR);
                    break;
                default:
                    SafeParcelReader.गप(in, pos);
                    break;
            }
        }

        SafeParcelReader.गगरछ्ुवुु(in, size);
        // A field absent from the parcel keeps its default, version 0 or null account info.
        return new CacheLogger(version, accountInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CacheLogger[size];
    }
}
