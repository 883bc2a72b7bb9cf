package app.auth.signin.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Safe parcelable holding a list of names and an optional token.
 */
public final class AppInitializer extends AbstractSafeParcelable implements Result {
  /**
   * Field ids 1 and 2 in writeToParcel must match those read by StringListCreator.
   */
  public static final Parcelable.Creator<AppInitializer> CREATOR = new StringListCreator();
  public final List<String> names;
  /** Token; when set, {@link #getStatus()} reports success. */
  @Nullable public final String token;

  /**
   * names is stored as given, not copied.
   */
  public AppInitializer(List<String> names, @Nullable String token) {
    this.names = names;
    this.token = token;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int beginning = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeStringList(dest, 1, this.names, false);
    SafeParcelWriter.writeString(dest, 2, this.token, false);
    SafeParcelWriter.finishObjectHeader(dest, beginning);
  }

  @Override
  public Status getStatus() {
    // Only null decides the status, so an empty token still counts as set.
    if (this.token != null) {
      return Status.RESULT_SUCCESS;
    } else {
      return Status.RESULT_CANCELED;
    }
  }
}
