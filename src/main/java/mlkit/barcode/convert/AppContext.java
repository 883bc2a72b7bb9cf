/*
 * Translates the integer codes of a barcode scanner API into internal enum values used for logging
 * and model setup. Three static tables are filled once when the class loads: format bits to format
 * enums, value-type codes to type enums, and format bits to model format entries. Lookups return
 * an unknown value for any code not in a table. Option conversion tests the requested bitmask
 * against each key of the model table. Whether the module is installed is checked through
 * ActionCallback and the detector registry on first use and then cached, and the result decides
 * which library name is reported.
 */
package mlkit.barcode.convert;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzmv;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.barcode.parcel.BarcodeModelMetricsLogger;
import app.barcode.parcel.ListBuilder;
import app.barcode.parcel.BarcodeFormatOptionsBuilder;
import app.barcode.parcel.BarcodeFormatOptions;
import barcode.BarcodeScannerOptions;
import mlkit.barcode.detector.DetectorRegistry;

public final class AppContext {

    /**
     * Keyed by single-bit format flags; -1 is the only key outside that scheme and maps to the
     * unknown format.
     */
    public static final SparseArray FORMATS = new SparseArray();
    public static final SparseArray TYPES = new SparseArray();

    /**
     * Holds null until the first isModuleAvailable call, then the Boolean it computed, which later
     * calls reuse.
     */
    @VisibleForTesting
    public static final AtomicReference cachedModuleAvailable = new AtomicReference();

    @SuppressLint("UseSparseArrays")
    public static final Map modelInfo;

    static {
        FORMATS.put(-1, zzkv.FORMAT_UNKNOWN);
        FORMATS.put(1, zzkv.FORMAT_CODE_128);
        FORMATS.put(2, zzkv.FORMAT_CODE_39);
        FORMATS.put(4, zzkv.FORMAT_CODE_93);
        FORMATS.put(8, zzkv.FORMAT_CODABAR);
        FORMATS.put(16, zzkv.FORMAT_DATA_MATRIX);
        FORMATS.put(32, zzkv.FORMAT_EAN_13);
        FORMATS.put(64, zzkv.FORMAT_EAN_8);
        FORMATS.put(128, zzkv.FORMAT_ITF);
        FORMATS.put(256, zzkv.FORMAT_QR_CODE);
        FORMATS.put(512, zzkv.FORMAT_UPC_A);
        FORMATS.put(1024, zzkv.FORMAT_UPC_E);
        FORMATS.put(2048, zzkv.FORMAT_PDF417);
        FORMATS.put(4096, zzkv.FORMAT_AZTEC);
    }

    static {
        TYPES.put(0, zzkw.TYPE_UNKNOWN);
        TYPES.put(1, zzkw.TYPE_CONTACT_INFO);
        TYPES.put(2, zzkw.TYPE_EMAIL);
        TYPES.put(3, zzkw.TYPE_ISBN);
        TYPES.put(4, zzkw.TYPE_PHONE);
        TYPES.put(5, zzkw.TYPE_PRODUCT);
        TYPES.put(6, zzkw.TYPE_SMS);
        TYPES.put(7, zzkw.TYPE_TEXT);
        TYPES.put(8, zzkw.TYPE_URL);
        TYPES.put(9, zzkw.TYPE_WIFI);
        TYPES.put(10, zzkw.TYPE_GEO);
        TYPES.put(11, zzkw.TYPE_CALENDAR_EVENT);
        TYPES.put(12, zzkw.TYPE_DRIVER_LICENSE);
    }

    static {
        // Uses the same bit keys as FORMATS but without -1, so convertOptions can match a mask one
        // bit at a time.
        modelInfo = new HashMap<>();

        modelInfo.put(1, zzmv.CODE_128);
        modelInfo.put(2, zzmv.CODE_39);
        modelInfo.put(4, zzmv.CODE_93);
        modelInfo.put(8, zzmv.CODABAR);
        modelInfo.put(16, zzmv.DATA_MATRIX);
        modelInfo.put(32, zzmv.EAN_13);
        modelInfo.put(64, zzmv.EAN_8);
        modelInfo.put(128, zzmv.ITF);
        modelInfo.put(256, zzmv.QR_CODE);
        modelInfo.put(512, zzmv.UPC_A);
        modelInfo.put(1024, zzmv.UPC_E);
        modelInfo.put(2048, zzmv.PDF417);
        modelInfo.put(4096, zzmv.AZTEC);
    }

    public static zzkv getFormat(int mlKitFormat) {
        zzkv result = (zzkv) FORMATS.get(mlKitFormat);

        // A code missing from FORMATS, for example 8192, yields FORMAT_UNKNOWN rather than null;
        // getType below follows the same rule.
        return result == null ? zzkv.FORMAT_UNKNOWN : result;
    }

    public static String getLibraryName() {
        // The shorter name is returned only when the module check is true; any other result gives
        // the Play services name.
        if (true != AppContext.isModuleAvailable()) {
            return "play-services-mlkit-barcode-scanning";
        }

        return "barcode-scanning";
    }

    public static BarcodeFormatOptions convertOptions(BarcodeScannerOptions options) {
        int formats = options.getFormats();
        ListBuilder listBuilder = new ListBuilder();

        // A format mask of 0 selects every known format
        if (formats == 0) {
            listBuilder.addAll(modelInfo.values());
        } else {
            Iterator iterator = modelInfo.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();

                // Example: formats 288 (256|32) matches keys 256 and 32, adding QR_CODE and
                // EAN_13; the list follows HashMap iteration order, not bit order.
                if ((formats & ((Integer) entry.getKey()).intValue()) != 0) {
                    listBuilder.add((zzmv) entry.getValue());
                }
            }
        }

        BarcodeFormatOptionsBuilder optionsBuilder = new BarcodeFormatOptionsBuilder();

        optionsBuilder.setFormats(listBuilder.build());
        return optionsBuilder.build();
    }

    public static void logEvent(BarcodeModelMetricsLogger logger, zzkj event) {
        // The event is wrapped in an AbstractConverter and logged under the on-device barcode load
        // event kind.
        logger.log(new AbstractConverter(event), zzkk.ON_DEVICE_BARCODE_LOAD);
    }

    public static zzkw getType(int mlKitType) {
        zzkw result = (zzkw) TYPES.get(mlKitType);

        return result == null ? zzkw.TYPE_UNKNOWN : result;
    }

    public static boolean isModuleAvailable() {
        // Only the first call runs the installation check; later calls return the cached value, so
        // an install made afterwards is not seen.
        if (cachedModuleAvailable.get() != null) {
            return ((Boolean) cachedModuleAvailable.get()).booleanValue();
        } else {
            boolean flag = ActionCallback.isInstalled(DetectorRegistry.getInstance().getModuleId());

            cachedModuleAvailable.set(flag);
            return flag;
        }
    }
}
