/*
 * Builds a CacheLogger message by writing into the instance held by MessageLiteBuilderBase, which
 * starts from CacheLogger's default instance. Each setter runs copyOnWrite first when isBuilt is
 * set, then forwards to a static CacheLogger setter and returns this.
 */
package app.barcode.schema;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

import app.barcode.proto.AppInitializer;
import barcode.scanner.app.schema.CacheLogger;
import barcode.scanner.app.schema.LoginListener;
import barcode.scanner.app.schema.StringDecryptor;

import app.barcode.result.MessageLiteBuilderBase;
import app.barcode.result.MessageLiteOrBuilder;

public final class DetectorConfigBuilder extends MessageLiteBuilderBase implements MessageLiteOrBuilder {
    public DetectorConfigBuilder() {
        super(CacheLogger.getDefaultInstance());
    }

    /**
     * The AppInitializer argument is ignored, so this behaves exactly like the no-argument
     * constructor.
     */
    public DetectorConfigBuilder(AppInitializer appInitializer) {
        this();
    }

    public final DetectorConfigBuilder setStyle(zzdf style) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        CacheLogger.setValue((CacheLogger) this.instance, style);
        return this;
    }

    public final DetectorConfigBuilder setConfig(StringDecryptor stringDecryptor) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // The StringDecryptor is built at this call and the result is cast to LoginListener, so a
        // build result of another type throws ClassCastException here.
        CacheLogger.setLoginListener((CacheLogger) this.instance, (LoginListener) stringDecryptor.build());
        return this;
    }
}
