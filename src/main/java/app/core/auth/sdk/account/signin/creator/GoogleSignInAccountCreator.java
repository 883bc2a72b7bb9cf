/*
 * Rebuilds a GoogleSignInAccount from a safe-parcel. The loop reads ids 2 to 5, 7, 9, 11 and 12 as
 * strings, 6 as a Uri, 8 as a long and 10 as a list of Scope, and skips any other id. After the
 * end check, most of these values go to the library factory GoogleSignInAccount.zaa. newArray
 * supplies typed arrays for the same Parcelable contract.
 */
package app.core.auth.sdk.account.signin.creator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashSet;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int size = SafeParcelReader.validateObjectHeader(in);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        Uri uri = null;
        String field7 = null;
        String field9 = null;
        ArrayList scopes = null;
        String field11 = null;
        String field12 = null;
        // Absent ids keep these defaults: null for the strings, the Uri and the scope list, and 0
        // for the long.
        long field8 = 0L;
        int version = 0;

        // Read each field by its id, skipping unknown ones.
        while(in.dataPosition() < size) {
            int pos = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(pos)) {
                case 1:
                    version = SafeParcelReader.readInt(in, pos);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(in, pos);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(in, pos);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(in, pos);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(in, pos);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(in, pos, Uri.CREATOR);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(in, pos);
                    break;
                case 8:
                    field8 = SafeParcelReader.readLong(in, pos);
                    break;
                case 9:
                    field9 = SafeParcelReader.createString(in, pos);
                    break;
                case 10:
                    // The list keeps order and duplicates, but both are lost when it is copied
                    // into a HashSet below.
                    scopes = SafeParcelReader.createTypedList(in, pos, Scope.CREATOR);
                    break;
                case 11:
                    field11 = SafeParcelReader.createString(in, pos);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(in, pos);
                    break;
                default:
                    // As the last case, it needs no break.
                    SafeParcelReader.skipUnknownField(in, pos);
            }
        }

        // After this check, a missing id 10 becomes an empty set rather than null. Equal Scope
        // entries merge, so a list of two identical scopes gives a set of size one.
        SafeParcelReader.ensureAtEnd(in, size);
        // The constructor is not public in play-services-auth: its public factory takes ids 2-5, 11, 12, 6, 8, 9
        // and 10 (the version and the server auth code, ids 1 and 7, are not taken).
        return GoogleSignInAccount.zaa(field2, field3, field4, field5, field11, field12, uri, field8, field9,
                scopes == null ? new HashSet<Scope>() : new HashSet<Scope>(scopes));
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
