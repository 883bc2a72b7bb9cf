package app.barcode.parcel;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.barcode.result.SettingsBuilder;

/** The remote barcode scanner creator: hands out a scanner for a context and its options. */
public interface BarcodeScannerCreator extends IInterface {
    BarcodeScannerProxy newBarcodeScanner(IObjectWrapper context, SettingsBuilder options) throws RemoteException;
}
