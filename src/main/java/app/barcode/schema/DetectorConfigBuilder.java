package app.barcode.schema;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

import app.barcode.result.MessageLiteBuilderBase;
import app.barcode.result.MessageLiteOrBuilder;

public final class DetectorConfigBuilder extends MessageLiteBuilderBase implements MessageLiteOrBuilder {
    public DetectorConfigBuilder() {
        super(CacheLogger.defaultInstance());
    }

    public DetectorConfigBuilder(AppInitializer appInitializer) {
        this();
    }

    public final DetectorConfigBuilder setStyle(zzdb style) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        CacheLogger.setStyle((CacheLogger) this.instance, style);
        return this;
    }

    public final DetectorConfigBuilder setConfig(StringDecryptor stringDecryptor) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        CacheLogger.setListener((CacheLogger) this.instance, (LoginListener) stringDecryptor.build());
        return this;
    }
}
