/*
 * Builder for ScanOverlayOptions that starts from its default instance and sets prefix and suffix
 * byte values through the message's static setters, returning itself for chaining.
 */
package barcode.scanner.app.schema;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;
import app.barcode.schema.ScanOverlayOptions;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class AbstractIterator extends MessageBuilder2 implements ConfigSource {
    public AbstractIterator() {
        super(ScanOverlayOptions.defaultInstance());
    }

    public AbstractIterator(BufferPool bufferPool) {
        super(ScanOverlayOptions.defaultInstance());
    }

    public final AbstractIterator setPrefixBytes(zzdf zzdf) {
        // After a build, copyOnWrite runs once and the flag clears, so later setter calls skip the
        // copy until the next build.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ScanOverlayOptions.setPrefixStyle((ScanOverlayOptions) this.instance, zzdf);
        return this;
    }

    public final AbstractIterator setSuffixBytes(zzdf zzdf) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ScanOverlayOptions.setSuffixStyle((ScanOverlayOptions) this.instance, zzdf);
        return this;
    }
}
