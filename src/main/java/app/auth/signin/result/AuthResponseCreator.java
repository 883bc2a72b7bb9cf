package app.auth.signin.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.account.Status2;
import app.account.service.CacheRecord;

/**
 * Creator for {@link app.auth.signin.result.ActionCallback}.
 */
public final class AuthResponseCreator implements Parcelable.Creator<ActionCallback> {

  @Override
  public ActionCallback createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.वुाछपगवचु(parcel), version = 0;
    Status2 status2 = null;
    CacheRecord modelInfo = null;
    // Fields may arrive in any order. Ids 1 to 3 match ActionCallback.writeToParcel, and any other
    // id is handed to the default call.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.गगुओवचुछ(parcel);
      switch (SafeParcelReader.गगुओवचुछ(header)) {
        case 1:
          version = SafeParcelReader.पाचुाछवछ(parcel, header);
          break;
        case 2:
          status2 = SafeParcelReader.गगुओवचुछ(parcel, header, Status2.CREATOR);
          break;
        case 3:
          modelInfo = SafeParcelReader.गगुओवचुछ(parcel, header, CacheRecord.CREATOR);
          break;
        default:
          SafeParcelReader.गप(parcel, header);
      }
    }
    SafeParcelReader.गगरछ्ुवुु(parcel, end);
    // Absent fields keep their defaults: version 0, and null for status2 or modelInfo.
    return new ActionCallback(version, status2, modelInfo);
  }

  @Override
  public ActionCallback[] newArray(int i) {
    return new ActionCallback[i];
  }
}
