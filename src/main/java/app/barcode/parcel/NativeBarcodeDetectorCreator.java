package app.barcode.parcel;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzah;

/** The remote native barcode detector creator: hands out a detector for a context and its options. */
public interface NativeBarcodeDetectorCreator extends IInterface {
    NativeBarcodeDetector create(IObjectWrapper context, zzah options) throws RemoteException;
}
