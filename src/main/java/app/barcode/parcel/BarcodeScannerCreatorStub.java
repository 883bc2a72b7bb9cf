/*
 * Binder stub for the scanner creator interface, registered under a fixed descriptor string;
 * asInterface hands back a same-process implementation directly and otherwise wraps the binder in
 * a new BuildInfo.
 */
package app.barcode.parcel;

import android.os.IBinder;
import android.os.IInterface;

import app.barcode.result.BuildInfo;
import app.rpc.collect.AbstractSorter;

/** Stub for {@link BarcodeScannerCreator}. */
public abstract class BarcodeScannerCreatorStub extends AbstractSorter implements BarcodeScannerCreator {
  public BarcodeScannerCreatorStub() {
    super("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
  }

  public static BarcodeScannerCreator asInterface(IBinder obj) {
    if (obj == null) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    if (((iin != null) && (iin instanceof BarcodeScannerCreator))) {
      return ((BarcodeScannerCreator) iin);
    }
    // No local implementation matched the descriptor, so the remote binder is wrapped instead.
    return new BuildInfo(obj);
  }
}
