package app.component.registry.vision.scanner.telemetry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Converter registered for SourceError values, with the field descriptors declared below.
 */
public final class ErrorSchemaConverter implements ObjectEncoder {
    public static final ErrorSchemaConverter INSTANCE = new ErrorSchemaConverter();

    @Override
    public final void convert(Object value, Object context) {
        SourceError error = (SourceError)value;
        ObjectEncoderContext request = (ObjectEncoderContext)context;
        throw null;
    }

    // Builds the field descriptors; the results are not kept.
    static {
        // Indexes run 1 to 3 in declaration order: source, errorCode, errorMessage. Each key gets
        // a distinct index within this converter.
        FieldDescriptor.Builder source = FieldDescriptor.builder("source");
        ConfigLabel sourceLabel = new ConfigLabel();
        sourceLabel.setIndex(1);
        source.setType(sourceLabel.build());
        source.build();
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        ConfigLabel errorCodeLabel = new ConfigLabel();
        errorCodeLabel.setIndex(2);
        errorCode.setType(errorCodeLabel.build());
        errorCode.build();
        FieldDescriptor.Builder errorMessage = FieldDescriptor.builder("errorMessage");
        ConfigLabel errorMessageLabel = new ConfigLabel();
        errorMessageLabel.setIndex(3);
        errorMessage.setType(errorMessageLabel.build());
        errorMessage.build();
    }
}
