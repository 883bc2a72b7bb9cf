/*
 * Client-side Binder proxy for the barcode scanner creator interface. The constructor hands the
 * wrapped IBinder and the interface descriptor to RemoteProxyBase. newBarcodeScanner takes a
 * remote handle and a SettingsBuilder and returns a BarcodeScannerProxy.
 */
package app.barcode.result;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.barcode.parcel.BarcodeScannerCreator;
import app.barcode.parcel.BarcodeScannerProxy;
import app.barcode.parcel.RemoteProxyBase;

/**
 * Binder proxy for the barcode scanner creator interface.
 */
public final class BuildInfo extends RemoteProxyBase implements BarcodeScannerCreator {
    public BuildInfo(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }
    @Override
    public final BarcodeScannerProxy newBarcodeScanner(IObjectWrapper remoteHandle, SettingsBuilder settingsBuilder) {
        throw null;
    }
}
