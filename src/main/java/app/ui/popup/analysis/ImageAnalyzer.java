/*
 * Scans camera frames for barcodes with a scanner client built once in the constructor for two
 * formats. For each frame, analyze wraps the media image together with its rotation, passes it to
 * the scanner and attaches three callbacks. On success, any non-empty result list is forwarded
 * with the frame's width and height to the listener, and the scanner is then closed. On failure,
 * only a null check runs. On completion, the frame is closed. Frames that have no media image are
 * closed at once.
 */
package app.ui.popup.analysis;

import android.annotation.SuppressLint;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import barcode.AbstractConverter;
import barcode.BarcodeScannerOptions;
import barcode.BarcodeScanning;
import internal.Barcode;
import com.google.mlkit.vision.common.InputImage;
import app.analytics.params.keys.StringDecoder;

public final class ImageAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Receives the detected barcodes plus the frame's width and height; it is only ever called
     * with a non-empty list.
     */
    public final Function3<List<? extends Barcode>, Integer, Integer, Unit> listener;
    public final BarcodeScannerOptions appContext;
    public final AbstractConverter scanner;

    @Override
    @SuppressLint({"UnsafeExperimentalUsageError", "UnsafeOptInUsageError"})
    public void analyze(final ImageProxy imageProxy) {
        Intrinsics.checkNotNullParameter(imageProxy, StringDecoder.decode(""));
        Image mediaImage = imageProxy.getImage();
        // The frame is closed on every path, because CameraX stops delivering new frames while one
        // is still open.
        if (mediaImage == null) {
            imageProxy.close();
        } else {
            // Passing the frame's rotation lets the scanner treat the image as upright.
            InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
            Intrinsics.checkNotNullExpressionValue(image, StringDecoder.decode(""));
            final Task task = this.scanner.process(image);
            task.addOnSuccessListener((OnSuccessListener<List>) barcodes -> success(this, imageProxy, barcodes));
            task.addOnFailureListener((OnFailureListener) ImageAnalyzer::accept);
            // Completion fires after either success or failure, so the frame is closed here once
            // the scanner is done with its pixels.
            task.addOnCompleteListener((OnCompleteListener<Object>) it -> pause(imageProxy, it));
        }

    }

    public static final void success(ImageAnalyzer analyzer, ImageProxy imageProxy, List barcodes) {
        Intrinsics.checkNotNullParameter(analyzer, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(imageProxy, StringDecoder.decode(""));
        // An empty list means no code was found in this frame, so nothing is reported and the
        // scanner stays open for later frames.
        if (barcodes.size() > 0) {
            Function3 listener = analyzer.listener;
            Intrinsics.checkNotNullExpressionValue(barcodes, StringDecoder.decode(""));
            listener.invoke(barcodes, imageProxy.getWidth(), imageProxy.getHeight());
            // The scanner client is closed after the first frame that yields any codes.
            analyzer.scanner.close();
        }
    }

    public static final void accept(Exception it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
    }

    public static final void pause(ImageProxy imageProxy, Task it) {
        Intrinsics.checkNotNullParameter(imageProxy, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        imageProxy.close();
    }

    public ImageAnalyzer(Function3<? super List<? extends Barcode>, ? super Integer, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        // An unchecked cast narrows the wildcard listener type to the field's type; it works at
        // runtime because generics are erased.
        this.listener = (Function3<List<? extends Barcode>, Integer, Integer, Unit>) (Function3) listener;
        BarcodeScannerOptions.Builder options = new BarcodeScannerOptions.Builder();
        // QR code and Aztec
        options.setBarcodeFormats(256, 4096);
        BarcodeScannerOptions build = options.build();
        Intrinsics.checkNotNullExpressionValue(build, StringDecoder.decode(""));
        this.appContext = build;
        // The client is created once per analyzer and shared by every analyze call.
        AbstractConverter client = BarcodeScanning.getClient(this.appContext);
        Intrinsics.checkNotNullExpressionValue(client, StringDecoder.decode(""));
        this.scanner = client;
    }
}
