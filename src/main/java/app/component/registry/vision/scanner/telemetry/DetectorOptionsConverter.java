package app.component.registry.vision.scanner.telemetry;

import app.component.encoding.internal.ConfigRegistry;
import app.component.encoding.internal.Configurator;
import app.component.encoding.internal.DetectionRequest;

/**
 * Converter registered for DetectorOptionsError values. Its descriptors give detectorOptions index
 * 1 and errorCode index 2.
 */
public final class DetectorOptionsConverter implements Configurator {
    public static final DetectorOptionsConverter INSTANCE = new DetectorOptionsConverter();

    // Builds the field descriptors; the results are not kept.
    static {
        // Each key gets its own index, and the indexes follow declaration order.
        ConfigRegistry.ConfigKey detectorOptions = ConfigRegistry.key("detectorOptions");
        ConfigLabel detectorOptionsLabel = new ConfigLabel();
        detectorOptionsLabel.setIndex(1);
        detectorOptions.setType(detectorOptionsLabel.build());
        detectorOptions.build();
        ConfigRegistry.ConfigKey errorCode = ConfigRegistry.key("errorCode");
        ConfigLabel errorCodeLabel = new ConfigLabel();
        errorCodeLabel.setIndex(2);
        errorCode.setType(errorCodeLabel.build());
        errorCode.build();
    }

    @Override
    public final void convert(Object value, Object context) {
        DetectorOptionsError error = (DetectorOptionsError)value;
        DetectionRequest request = (DetectionRequest)context;
        throw null;
    }
}
