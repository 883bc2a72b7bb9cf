package barcode;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.List;

import internal.Barcode;
import com.google.mlkit.vision.common.InputImage;
import mlkit.barcode.detector.ResultDetector;
import com.google.android.gms.tasks.Task;

/**
 * Detector whose result per image is a List of Barcode; close is tied to ON_DESTROY for lifecycle
 * observers.
 */
public interface AbstractConverter extends ResultDetector<List<Barcode>> {

    /**
     * Detects barcodes in the provided image.
     *
     * @param image {@link InputImage} need to be processed.
     */
    @NonNull
    Task<List<Barcode>> process(@NonNull InputImage image);

    /**
     * Closes the detector. Also called when the observed {@link androidx.lifecycle.LifecycleOwner}
     * is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void close();
}
