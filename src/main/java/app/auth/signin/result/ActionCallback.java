/*
 * Holds a sign-in reply: a version number, a ConnectionResult and an optional zav. writeToParcel
 * stores them in SafeParcel form under field ids 1, 2 and 3. AuthResponseCreator reads the values
 * back by those same ids, so the ids on both sides must stay matched.
 */
package app.auth.signin.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Safe parcelable to encapsulate a sign-in response.
 */
public final class ActionCallback extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ActionCallback> CREATOR = new AuthResponseCreator();
  public final int version;
  /** Status of the response. */
  public final ConnectionResult status2;
  /** The returned {@link zav}, may be null. */
  @Nullable public final zav modelInfo;

  public ActionCallback(int version, ConnectionResult status2, @Nullable zav modelInfo) {
    this.version = version;
    this.status2 = status2;
    this.modelInfo = modelInfo;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The returned start position lets finishObjectHeader fill in the object's total length, which
    // a reader uses to find where the object ends.
    int beginning = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.version);
    SafeParcelWriter.writeParcelable(dest, 2, this.status2, flags, false);
    // Because writeNull is false, a null modelInfo writes no field at all, and the reader then
    // leaves it null.
    SafeParcelWriter.writeParcelable(dest, 3, this.modelInfo, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, beginning);
  }

  @Nullable
  public zav getModelInfo() {
    return modelInfo;
  }

  public ConnectionResult getStatus2() {
    return status2;
  }
}
