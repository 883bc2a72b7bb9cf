package app.barcode.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.barcode.options.CreatorOptions;

public final class NativeBarcodeDetectorCreatorProxy extends RemoteProxyBase implements NativeBarcodeDetectorCreator {
	public NativeBarcodeDetectorCreatorProxy(IBinder obj) {
		// This descriptor names the remote interface that the calls are sent to.
		super(obj, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
	}
	
	@Override
	public final NativeBarcodeDetector create(CreatorOptions options, AppInfo info) throws RemoteException {
		Parcel resultParcel;
		NativeBarcodeDetector detectorImpl;
		
		// Arguments go in the order the remote side reads them: options, then info.
		Parcel callerParcel = obtainParcel();
		ParcelWriter.write(callerParcel, options);
		ParcelWriter.write(callerParcel, info);
		resultParcel = transact(1, callerParcel);
		detectorImpl = null;
		
		IBinder binder = resultParcel.readStrongBinder();
		// A null binder in the reply means no detector, and null is returned.
		if (binder == null) {
			detectorImpl = null;
		} else {
			// A binder from this process yields the local object; any other binder is wrapped in a
			// new NativeBarcodeDetector.
			IInterface face = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
			if (face instanceof NativeBarcodeDetector) {
				detectorImpl = (NativeBarcodeDetector) face;
			} else {
				detectorImpl = new NativeBarcodeDetector(binder);
			}
		}
		// The reply is recycled only after the binder has been read from it.
		resultParcel.recycle();
		return detectorImpl;
	}
}
