/*
 * Rebuilds a ScannerOptionsParcel from a safe parcel by walking field headers up to the object
 * end: id 1 sets format, id 2 sets the name, and any other id is skipped.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable Creator for ScannerOptionsParcel.
 */
public final class ScannerOptionsParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(final Parcel p) {
    String barcodeScannerStr = null;
    // Fields absent from the parcel keep these defaults, so a missing format becomes 0 and a
    // missing name stays null.
    int format = 0;

    int end = SafeParcelReader.validateObjectHeader(p);
    while (p.dataPosition() < end) {
      int read = SafeParcelReader.readHeader(p);

      switch (SafeParcelReader.getFieldId(read)) {
        case 1:
          format = SafeParcelReader.readInt(p, read);
          break;
        case 2:
          barcodeScannerStr = SafeParcelReader.createString(p, read);
          break;
        default:
          SafeParcelReader.skipUnknownField(p, read);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(p, end);
    return new ScannerOptionsParcel(format, barcodeScannerStr);
  }

  @Override
  public final Object[] newArray(final int size) {
    return new ScannerOptionsParcel[size];
  }
}
