/*
 * Client-side binder proxy for the detector-creator interface. create writes its two arguments
 * into a parcel, sends transaction code 1, and turns the binder in the reply into a
 * NativeBarcodeDetector. When the service runs in the same process, the existing local object is
 * reused instead of a new wrapper.
 */
package app.barcode.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzah;

import app.rpc.collect.ParcelHelper;

public final class NativeBarcodeDetectorCreatorProxy extends RemoteProxyBase implements NativeBarcodeDetectorCreator {
	public NativeBarcodeDetectorCreatorProxy(IBinder obj) {
		super(obj, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
	}
	
	@Override
	public final NativeBarcodeDetector create(IObjectWrapper options, zzah info) throws RemoteException {
		Parcel resultParcel;
		NativeBarcodeDetector detectorImpl;
		
		Parcel callerParcel = obtainParcel();
		ParcelHelper.write(callerParcel, options);
		ParcelHelper.writeParcelable(callerParcel, info);
		resultParcel = transactAndRead(1, callerParcel);
		detectorImpl = null;
		
		// A null binder in the reply yields a null detector rather than an exception.
		IBinder binder = resultParcel.readStrongBinder();
		if (binder == null) {
			detectorImpl = null;
		} else {
			// queryLocalInterface returns the local object only when the service lives in this
			// process; otherwise the raw binder is wrapped in a new NativeBarcodeDetector.
			IInterface face = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
			if (face instanceof NativeBarcodeDetector) {
				detectorImpl = (NativeBarcodeDetector) face;
			} else {
				detectorImpl = new NativeBarcodeDetector(binder);
			}
		}
		// The reply is recycled only after the binder has been read out of it.
		resultParcel.recycle();
		return detectorImpl;
	}
}
