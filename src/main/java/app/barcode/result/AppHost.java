/*
 * Rebuilds an AttrDao from a SafeParcel-formatted Parcel. It reads the object header to learn
 * where the object ends, then loops over field headers until that position. Field 1 is read as an
 * int, field 2 as a string array, and any other field id is skipped.
 */
package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppHost implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel paramParcel) {
    // A parcel without field 2 leaves this null, and one without field 1 leaves j at 0.
    String[] arrayOfString = null;
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    int j = 0;
    while (paramParcel.dataPosition() < i) {
      int k = SafeParcelReader.readHeader(paramParcel);
      switch (SafeParcelReader.getFieldId(k)) {
        default:
          SafeParcelReader.skipUnknownField(paramParcel, k);
          break;
        case 2:
          arrayOfString = SafeParcelReader.createStringArray(paramParcel, k);
          break;
        case 1:
          j = SafeParcelReader.readInt(paramParcel, k);
          break;
      } 
    } 
    // Throws if reading did not stop exactly at the end given by the header, so a malformed parcel
    // fails instead of giving a partial object.
    SafeParcelReader.ensureAtEnd(paramParcel, i);
    return new AttrDao(j, arrayOfString);
    }
  
    @Override
    public final Object[] newArray(int paramInt) {
    return new AttrDao[paramInt];
  }
}
