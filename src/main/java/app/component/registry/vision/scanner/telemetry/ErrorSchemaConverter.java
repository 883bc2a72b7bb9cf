package app.component.registry.vision.scanner.telemetry;

import app.component.encoding.internal.ConfigRegistry;
import app.component.encoding.internal.Configurator;
import app.component.encoding.internal.DetectionRequest;

/**
 * Converter registered for SourceError values, with the field descriptors declared below.
 */
public final class ErrorSchemaConverter implements Configurator {
    public static final ErrorSchemaConverter INSTANCE = new ErrorSchemaConverter();

    @Override
    public final void convert(Object value, Object context) {
        SourceError error = (SourceError)value;
        DetectionRequest request = (DetectionRequest)context;
        throw null;
    }

    // Builds the field descriptors; the results are not kept.
    static {
        // Indexes run 1 to 3 in declaration order: source, errorCode, errorMessage. Each key gets
        // a distinct index within this converter.
        ConfigRegistry.ConfigKey source = ConfigRegistry.key("source");
        ConfigLabel sourceLabel = new ConfigLabel();
        sourceLabel.setIndex(1);
        source.setType(sourceLabel.build());
        source.build();
        ConfigRegistry.ConfigKey errorCode = ConfigRegistry.key("errorCode");
        ConfigLabel errorCodeLabel = new ConfigLabel();
        errorCodeLabel.setIndex(2);
        errorCode.setType(errorCodeLabel.build());
        errorCode.build();
        ConfigRegistry.ConfigKey errorMessage = ConfigRegistry.key("errorMessage");
        ConfigLabel errorMessageLabel = new ConfigLabel();
        errorMessageLabel.setIndex(3);
        errorMessage.setType(errorMessageLabel.build());
        errorMessage.build();
    }
}
