package app.auth.signin.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.service.AccountInfoCreator;
import app.gms.internal.api.common.telemetry.SafeParcelable;
import app.gms.internal.api.common.telemetry.SafeParcelWriter;

/**
 * Options sent with a sign-in request.
 */
public final class AuthOptions extends SafeParcelable {
  public static final Parcelable.Creator<AuthOptions> CREATOR = new ApiTask();
  public final int version;
  public final AccountInfoCreator accountInfo;

  public AuthOptions(int version, AccountInfoCreator accountInfo) {
    this.version = version;
    this.accountInfo = accountInfo;
  }

  @Override
  public void writeToParcel(Parcel dest, int indent) {
    // Field ids 1 and 2 must match the read side in ApiTask, which CREATOR points to.
    int beginning = SafeParcelWriter.beginHeader(dest);

    SafeParcelWriter.writeInt(dest, 1, this.version);
    SafeParcelWriter.writeParcelable(dest, 2, this.accountInfo, indent, false);
    SafeParcelWriter.finishHeader(dest, beginning);
  }
}
