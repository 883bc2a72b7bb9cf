/*
 * Immutable safe-parcel value of an int format and a nullable name; writeToParcel stores them as
 * fields 1 and 2, and CREATOR reads them back into a new instance.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Safe parcel holding a format code and an optional name.
 */
public final class ScannerOptionsParcel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ScannerOptionsParcel> CREATOR =
      new ScannerOptionsParcelCreator();

  public final int format;

  @Nullable
  public final String name;

  public ScannerOptionsParcel(final int format, @Nullable final String name) {
    this.format = format;
    this.name = name;
  }

  @Override
  public final void writeToParcel(final Parcel out, final int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, format);
    // Passing false writes nothing when name is null, so the reader leaves the name null.
    SafeParcelWriter.writeString(out, 2, name, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
