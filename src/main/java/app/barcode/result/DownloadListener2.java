/*
 * Reads a SettingsBuilder back from a SafeParcel-formatted Parcel. It keeps only field 1, read as
 * an int, and skips every other field until it reaches the end position given by the object
 * header.
 */
package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DownloadListener2 implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel paramParcel) {
      int i = SafeParcelReader.validateObjectHeader(paramParcel);
      // Stays 0 when the parcel carries no field 1.
      int j = 0;
      while (paramParcel.dataPosition() < i) {
          int k = SafeParcelReader.readHeader(paramParcel);
          if (SafeParcelReader.getFieldId(k) != 1) {
              SafeParcelReader.skipUnknownField(paramParcel, k);
          } else {
              j = SafeParcelReader.readInt(paramParcel, k);
          }
      }
      SafeParcelReader.ensureAtEnd(paramParcel, i);
      return new SettingsBuilder(j);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return new SettingsBuilder[size];
  }
}
