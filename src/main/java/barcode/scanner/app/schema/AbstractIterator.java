package barcode.scanner.app.schema;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

public final class AbstractIterator extends MessageBuilder2 implements ConfigSource {
    public AbstractIterator() {
        super(ScanOverlayOptions.getDefaultInstance());
    }

    public AbstractIterator(BufferPool bufferPool) {
        super(ScanOverlayOptions.getDefaultInstance());
    }

    public final AbstractIterator setPrefixBytes(zzdb zzdb) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ScanOverlayOptions.setPrefixBytes((ScanOverlayOptions) this.instance, zzdb);
        return this;
    }

    public final AbstractIterator setSuffixBytes(zzdb zzdb) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ScanOverlayOptions.setSuffixBytes((ScanOverlayOptions) this.instance, zzdb);
        return this;
    }
}
