/*
 * Rebuilds an ActionCallback from a SafeParcel by reading headers until the object's end offset.
 * It keeps each value whose field id matches what ActionCallback.writeToParcel writes.
 */
package app.auth.signin.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

/**
 * Creator for {@link app.auth.signin.result.ActionCallback}.
 */
public final class AuthResponseCreator implements Parcelable.Creator<ActionCallback> {

  @Override
  public ActionCallback createFromParcel(Parcel parcel) {
    // validateObjectHeader returns the absolute end offset of the object. version stays 0 if field
    // 1 never arrives.
    int end = SafeParcelReader.validateObjectHeader(parcel), version = 0;
    ConnectionResult status2 = null;
    zav modelInfo = null;
    // The loop is keyed by field id, so fields may come in any order.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          version = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          status2 = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
          break;
        case 3:
          modelInfo = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
          break;
        // Each header records its field's size, so unknown ids are stepped over rather than
        // breaking the parse.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws if reading stopped anywhere other than exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ActionCallback(version, status2, modelInfo);
  }

  @Override
  public ActionCallback[] newArray(int i) {
    return new ActionCallback[i];
  }
}
