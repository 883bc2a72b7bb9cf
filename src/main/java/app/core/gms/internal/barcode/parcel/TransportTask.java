/*
 * Packages a transport, frame, payload and tag so that run makes a single send call with them.
 */
package app.core.gms.internal.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzkk;

public final class TransportTask implements Runnable {
    public final Transport transport;
    public final ImageFrame imageFrame;
    public final zzkk payload;
    public final String tag;

    public TransportTask(Transport transport, ImageFrame imageFrame, zzkk payload, String tag, byte[] array) {
        this.transport = transport;
        this.imageFrame = imageFrame;
        this.payload = payload;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Each call to run sends again with the same stored arguments.
        this.transport.send(this.imageFrame, this.payload, this.tag);
    }
}
