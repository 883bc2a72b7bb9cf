package barcode;

import androidx.annotation.NonNull;

import app.sdk.ml.common.internal.AbstractSorter;
import app.sdk.ml.vision.barcode.client.AppInfo;
import com.google.android.gms.common.internal.Preconditions;

/** The entry point of Barcode Scanning detection API. */
public class BarcodeScanning {
    /**
     * Returns an {@link AbstractConverter} with the given options.
     *
     * @param options the options to configure the barcode scanner.
     */
    @NonNull
    public static AbstractConverter getClient(@NonNull BarcodeScannerOptions options) {
        // Null options fail here, before any client lookup happens.
        Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.");
        // The client comes from the AppInfo component of the shared instance.
        return AbstractSorter.getInstance().get(AppInfo.class).getClient(options);
    }
}
