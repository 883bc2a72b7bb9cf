package app.barcode.result;

import android.os.IBinder;

import app.barcode.platform.services.remote.RemoteHandle;

/**
 * Binder proxy for the barcode scanner creator interface.
 */
public final class BuildInfo extends BaseInterfaceProxy implements IBarcodeScannerCreator {
    public BuildInfo(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }
    @Override
    public final BarcodeScanner newBarcodeScanner(RemoteHandle remoteHandle, SettingsBuilder settingsBuilder) {
        throw null;
    }
}
