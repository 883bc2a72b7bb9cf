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
    // A field that is missing from the parcel leaves these defaults, so the result has format 0
    // and a null name.
    String barcodeScannerStr = null;
    int format = 0;

    int end = SafeParcelReader.वुाछपगवचु(p);
    while (p.dataPosition() < end) {
      int read = SafeParcelReader.गगुओवचुछ(p);

      // Cases 1 and 2 follow the field ids written in ScannerOptionsParcel; any other id goes to
      // the default branch.
      switch (SafeParcelReader.गगुओवचुछ(read)) {
        case 1:
          format = SafeParcelReader.पाचुाछवछ(p, read);
          break;
        case 2:
          barcodeScannerStr = SafeParcelReader.ववगग(p, read);
          break;
        default:
          SafeParcelReader.गप(p, read);
          break;
      }
    }
    SafeParcelReader.गगरछ्ुवुु(p, end);
    return new ScannerOptionsParcel(format, barcodeScannerStr);
  }

  @Override
  public final Object[] newArray(final int size) {
    return new ScannerOptionsParcel[size];
  }
}
