package app.auth.signin.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.account.Status2;
import app.account.service.CacheRecord;
import app.gms.internal.api.common.telemetry.SafeParcelable;
import app.gms.internal.api.common.telemetry.SafeParcelWriter;

/**
 * Safe parcelable to encapsulate a sign-in response.
 */
public final class ActionCallback extends SafeParcelable {
  /**
   * Read side used by SignInCallbacksStub for transaction code 8; its field ids must stay in step
   * with writeToParcel.
   */
  public static final Parcelable.Creator<ActionCallback> CREATOR = new AuthResponseCreator();
  public final int version;
  /** Status of the response. */
  public final Status2 status2;
  /** The returned {@link CacheRecord}, may be null. */
  @Nullable public final CacheRecord modelInfo;

  public ActionCallback(int version, Status2 status2, @Nullable CacheRecord modelInfo) {
    this.version = version;
    this.status2 = status2;
    this.modelInfo = modelInfo;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field ids 1 to 3 must match the cases in AuthResponseCreator, and every write has to sit
    // between beginHeader and finishHeader.
    int beginning = SafeParcelWriter.beginHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.version);
    SafeParcelWriter.writeParcelable(dest, 2, this.status2, flags, false);
    SafeParcelWriter.writeParcelable(dest, 3, this.modelInfo, flags, false);
    SafeParcelWriter.finishHeader(dest, beginning);
  }

  @Nullable
  public CacheRecord getModelInfo() {
    return modelInfo;
  }

  public Status2 getStatus2() {
    return status2;
  }
}
