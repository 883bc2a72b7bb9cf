package mlkit.barcode.convert;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import internal.Barcode;

/**
 * The barcode detector behind a scanner client: zzc loads it and tells whether it is the thick
 * (bundled) variant, detect finds the barcodes of one frame, zzb releases it.
 */
public interface CacheLogger {

    @WorkerThread
    boolean zzc() throws MlKitException;

    @WorkerThread
    @NonNull
    List<Barcode> detect(@NonNull InputImage image) throws MlKitException;

    @WorkerThread
    void zzb();
}
