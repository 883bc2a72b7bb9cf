/*
 * Carries a version number and a zat value with a sign-in request, written as SafeParcel fields 1
 * and 2. ApiTask is registered as its CREATOR.
 */
package app.auth.signin.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Options sent with a sign-in request.
 */
public final class AuthOptions extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AuthOptions> CREATOR = new ApiTask();
  public final int version;
  public final zat accountInfo;

  public AuthOptions(int version, zat accountInfo) {
    this.version = version;
    this.accountInfo = accountInfo;
  }

  @Override
  public void writeToParcel(Parcel dest, int indent) {
    int beginning = SafeParcelWriter.beginObjectHeader(dest);

    SafeParcelWriter.writeInt(dest, 1, this.version);
    // The second writeToParcel parameter is passed on as the parcelable flags for the nested
    // value, whatever its name.
    SafeParcelWriter.writeParcelable(dest, 2, this.accountInfo, indent, false);
    SafeParcelWriter.finishObjectHeader(dest, beginning);
  }
}
