/*
 * Rebuilds an AppInitializer from a safe-parcel by walking field headers up to the end offset
 * returned by validateObjectHeader. If an id repeats, the last value read wins, and any other id
 * is skipped.
 */
package app.auth.signin.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator for AppInitializer. Field 1 is a list of strings and field 2 a single string.
 */
public final class StringListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int size = SafeParcelReader.validateObjectHeader(in);
        // Either value stays null when its id is absent and is passed to the AppInitializer
        // constructor that way.
        ArrayList<String> stringList = null;
        String string = null;

        // Read each field by its id, skipping unknown ones.
        while(in.dataPosition() < size) {
            int pos = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(pos)) {
                case 1:
                    stringList = SafeParcelReader.createStringList(in, pos);
                    break;
                case 2:
                    string = SafeParcelReader.createString(in, pos);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, pos);
                    break;
            }
        }

        // Throws if the loop ended anywhere but the recorded end offset, for example after a field
        // that overran it.
        SafeParcelReader.ensureAtEnd(in, size);
        return new AppInitializer(stringList, string);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppInitializer[size];
    }
}
