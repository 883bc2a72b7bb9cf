/*
 * Client-side Binder proxy for the remote barcode scanner interface named in the constructor.
 * start and stop send requests with no arguments under transaction codes 1 and 2; scan sends code
 * 3 and reads back a list of Barcode objects.
 */
package app.barcode.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyu;

import app.rpc.collect.ParcelHelper;

public final class BarcodeScannerProxy extends RemoteProxyBase implements IInterface {
   public BarcodeScannerProxy(IBinder remote) {
      super(remote, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
   }

   public final List scan(IObjectWrapper options, zzyu settings) throws RemoteException {
      Parcel request = obtainParcel();
      ParcelHelper.write(request, options);
      ParcelHelper.writeParcelable(request, settings);
      // The options wrapper is written before the settings, and the reply is recycled only after
      // the typed list has been built from it.
      Parcel response = transactAndRead(3, request);
      ArrayList barcodes = response.createTypedArrayList(Barcode.CREATOR);
      response.recycle();
      return barcodes;
   }

   public final void start() throws RemoteException {
      Parcel request = obtainParcel();
      transactVoid(1, request);
   }

   public final void stop() throws RemoteException {
      Parcel request = obtainParcel();
      transactVoid(2, request);
   }
}
