/*
 * Sends image frames to a barcode detection channel chosen by the configured format. The
 * constructor creates one Detector for the shared transport destination and wraps it in a proto
 * adapter, plus a JSON adapter when the destination lists a "json" output format. process picks
 * the provider, turns the frame into an EncodedEvent with toConfig and hands it to detect.
 */
package app.barcode.parcel;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.common.lazy.ValueProvider;
import app.common.provider.Provider;
import app.transport.DetectionChannel;
import app.transport.Detector;
import app.transport.EncodedEvent;
import app.transport.OutputFormat;
import app.transport.destination.TransportDestination;
import app.transport.runtime.PlayService;

public final class BarcodeDetectorWrapper implements DetectorInterface {
    @Nullable
    public Provider JsonProvider;
    public final Provider ProtoProvider;
    public final ProcessingOptions options;

    @VisibleForTesting
    public static EncodedEvent toConfig(ProcessingOptions options, ImageFrame frame) {
        int format = options.getFormat();
        int rotation = frame.getRotation();
        byte[] bytes = frame.toBytes(format, false);
        // Bytes are taken in the options' format; a non-zero rotation selects fromBytes, zero
        // selects parse.
        if (rotation != 0) {
            return EncodedEvent.fromBytes(bytes);
        }
        return EncodedEvent.parse(bytes);
    }

    @Override
    public final void process(ImageFrame frame) {
        Provider provider;
        // Format 0 goes through the JSON channel, which may be unavailable.
        if (this.options.getFormat() == 0) {
            provider = this.JsonProvider;
            if (provider == null) {
                return ;
            }
        } else {
            provider = this.ProtoProvider;
        }
        ((DetectionChannel) provider.get()).detect(BarcodeDetectorWrapper.toConfig(this.options, frame));
    }

    public BarcodeDetectorWrapper(Context context, ProcessingOptions options) {
        this.options = options;
        TransportDestination destination = TransportDestination.INSTANCE;
        // init is called before getInstance, so the instance that creates the detector has already
        // been given this context.
        PlayService.init(context);
        Detector detector = PlayService.getInstance().create(destination);
        if (destination.getFormats().contains(OutputFormat.of("json"))) {
            this.JsonProvider = new ValueProvider<>(new JsonDetectorAdapter(detector));
        }
        this.ProtoProvider = new ValueProvider<>(new ProtoAdapter(detector));
    }
}
