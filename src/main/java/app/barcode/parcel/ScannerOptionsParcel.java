package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.barcode.internal.vision.common.safe.parcelable.ParcelBase;
import app.barcode.internal.vision.common.safe.parcelable.ParcelWriter;

/**
 * Safe parcel holding a format code and an optional name.
 */
public final class ScannerOptionsParcel extends ParcelBase {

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
    // The start value from beginObjectHeader must be passed to finishObjectHeader, and every field
    // is written between the two calls.
    int start = ParcelWriter.beginObjectHeader(out);
    // Field ids 1 and 2 must match the cases in ScannerOptionsParcelCreator, or the values are
    // read back under the wrong field.
    ParcelWriter.writeInt(out, 1, format);
    ParcelWriter.writeString(out, 2, name, false);
    ParcelWriter.finishObjectHeader(out, start);
  }
}
