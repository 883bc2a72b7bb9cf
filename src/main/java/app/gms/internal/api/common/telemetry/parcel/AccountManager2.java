package app.gms.internal.api.common.telemetry.parcel;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcelable whose NULL constant stands in for a String that is null.
 */
public interface AccountManager2 extends Parcelable {

  /**
   * A string to represent a null String.
   */
  @NonNull
  static final String NULL = "SAFE_PARCELABLE_NULL_STRING";

}
