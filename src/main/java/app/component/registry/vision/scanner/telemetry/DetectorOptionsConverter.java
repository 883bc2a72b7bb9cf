package app.component.registry.vision.scanner.telemetry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Converter registered for DetectorOptionsError values. Its descriptors give detectorOptions index
 * 1 and errorCode index 2.
 */
public final class DetectorOptionsConverter implements ObjectEncoder {
    public static final DetectorOptionsConverter INSTANCE = new DetectorOptionsConverter();

    // Builds the field descriptors; the results are not kept.
    static {
        // Each key gets its own index, and the indexes follow declaration order.
        FieldDescriptor.Builder detectorOptions = FieldDescriptor.builder("detectorOptions");
        ConfigLabel detectorOptionsLabel = new ConfigLabel();
        detectorOptionsLabel.setIndex(1);
        detectorOptions.setType(detectorOptionsLabel.build());
        detectorOptions.build();
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        ConfigLabel errorCodeLabel = new ConfigLabel();
        errorCodeLabel.setIndex(2);
        errorCode.setType(errorCodeLabel.build());
        errorCode.build();
    }

    @Override
    public final void convert(Object value, Object context) {
        DetectorOptionsError error = (DetectorOptionsError)value;
        ObjectEncoderContext request = (ObjectEncoderContext)context;
        throw null;
    }
}
