/*
 * Builder for AbstractConverter. Each setter builds the nested builder it is given and stores the
 * result through AbstractConverter's static setter, which also raises that field's presence bit.
 */
package barcode.scanner.app.schema;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;
import app.barcode.schema.DetectorConfigBuilder;
import app.barcode.schema.ScanOverlayOptions;
import app.barcode.schema.ShapeSwitchMap;

public final class ActionCallback extends MessageBuilder2<AbstractConverter, ActionCallback> implements ConfigSource {
    public ActionCallback() {
        super(AbstractConverter.getDefaultInstance());
    }

    public ActionCallback(ShapeSwitchMap shapeSwitchMap) {
        super(AbstractConverter.getDefaultInstance());
    }

    public final ActionCallback setCacheLogger(DetectorConfigBuilder detectorConfigBuilder) {
        // copyOnWrite runs only before the first edit that follows a build, then the flag is
        // cleared.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The cast throws ClassCastException if build() yields anything other than a CacheLogger.
        AbstractConverter.setCacheLogger((AbstractConverter) this.instance, (CacheLogger) detectorConfigBuilder.build());
        return this;
    }

    public final ActionCallback setOverlayOptions(AbstractIterator abstractIterator) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        AbstractConverter.setOverlayOptions((AbstractConverter) this.instance, (ScanOverlayOptions) abstractIterator.build());
        return this;
    }
}
