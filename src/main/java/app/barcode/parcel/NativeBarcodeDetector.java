/*
 * A client binder proxy for a native barcode detector. Each call starts a parcel with the
 * interface token, writes its arguments in order and sends a numbered transaction through
 * RemoteProxyBase. detect and detectFrames write the same payload and differ only in transaction
 * code 1 or 2; both unpack the reply into a Barcode array. release sends code 3 with no arguments.
 */
package app.barcode.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzan;

import app.rpc.collect.ParcelHelper;

public final class NativeBarcodeDetector extends RemoteProxyBase implements IInterface {
    public NativeBarcodeDetector(IBinder remote) {
        super(remote, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
    }

    public final void release() throws RemoteException {
        transactVoid(3, obtainParcel());
    }

    public final Barcode[] detect(IObjectWrapper options, zzan frame) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.write(data, options);
        ParcelHelper.writeParcelable(data, frame);
        Parcel result = transactAndRead(1, data);
        Barcode[] results = result.createTypedArray(Barcode.CREATOR);
        // Only the reply is recycled here, because transactAndRead has already recycled the
        // request.
        result.recycle();
        return results;
    }

    public final Barcode[] detectFrames(IObjectWrapper options, zzan frame) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.write(data, options);
        ParcelHelper.writeParcelable(data, frame);
        Parcel result = transactAndRead(2, data);
        Barcode[] results = result.createTypedArray(Barcode.CREATOR);
        result.recycle();
        return results;
    }
}
