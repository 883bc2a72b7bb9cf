package app.barcode.parcel;

import android.os.IBinder;
import android.os.IInterface;

/** Stub for {@link BarcodeScannerCreator}. */
public abstract class BarcodeScannerCreatorStub extends ModelBuilder implements BarcodeScannerCreator {
  public static BarcodeScannerCreator asInterface(IBinder obj) {
    if (obj == null) {
      return null;
    }
    // A binder in the same process returns its local object; otherwise calls go through a proxy.
    IInterface iin = obj.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    if (((iin != null) && (iin instanceof BarcodeScannerCreator))) {
      return ((BarcodeScannerCreator) iin);
    }
    return new BarcodeScannerCreatorProxy(obj);
  }
}
