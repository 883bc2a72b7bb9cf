/*
 * Acts as a shared ObjectEncoder for SourceError values. Its static initializer builds descriptors
 * for source, errorCode and errorMessage, tagged 1, 2 and 3 through AppInfo.
 */
package app.component.registry.vision.scanner.telemetry;

import app.component.registry.AppInfo;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorSchemaConverter implements ObjectEncoder {
    /**
     * A single shared instance; the encoder keeps no fields, so one object serves every call.
     */
    public static final ErrorSchemaConverter INSTANCE = new ErrorSchemaConverter();

    @Override
    public final void encode(Object value, Object context) {
        // Callers must pass a SourceError and an ObjectEncoderContext; other types fail here with
        // ClassCastException.
        SourceError error = (SourceError)value;
        ObjectEncoderContext request = (ObjectEncoderContext)context;
        throw null;
    }

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder source = FieldDescriptor.builder("source");
        AppInfo sourceLabel = new AppInfo();
        sourceLabel.setTag(1);
        source.withProperty(sourceLabel.build());
        source.build();
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        AppInfo errorCodeLabel = new AppInfo();
        errorCodeLabel.setTag(2);
        errorCode.withProperty(errorCodeLabel.build());
        errorCode.build();
        FieldDescriptor.Builder errorMessage = FieldDescriptor.builder("errorMessage");
        AppInfo errorMessageLabel = new AppInfo();
        errorMessageLabel.setTag(3);
        errorMessage.withProperty(errorMessageLabel.build());
        errorMessage.build();
    }
}
