/*
 * Firebase ObjectEncoder, kept as a single shared INSTANCE, for LogEvent objects. Its static
 * initializer builds descriptors for the fields inferenceCommonLogEvent, options and imageInfo.
 */
package app.barcode.parcel;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogConfig implements ObjectEncoder {
    public static final InferenceLogConfig INSTANCE = new InferenceLogConfig();

    static {
        // Each descriptor gets a property taken from a ConfigValue set to 1, 2 or 3, in the order
        // the fields are declared here.
        FieldDescriptor.Builder key0 = FieldDescriptor.builder("inferenceCommonLogEvent");
        ConfigValue builder0 = new ConfigValue();
        builder0.setValue(1);
        key0.withProperty(builder0.getValue());
        key0.build();

        FieldDescriptor.Builder key1 = FieldDescriptor.builder("options");
        ConfigValue builder1 = new ConfigValue();
        builder1.setValue(2);
        key1.withProperty(builder1.getValue());
        key1.build();

        FieldDescriptor.Builder key2 = FieldDescriptor.builder("imageInfo");
        ConfigValue builder2 = new ConfigValue();
        builder2.setValue(3);
        key2.withProperty(builder2.getValue());
        key2.build();
    }

    @Override
    public final void encode(Object target, Object input) {
        // The encoder is called with the event as target and the ObjectEncoderContext as the
        // second argument, and both are cast to those types.
        LogEvent event = (LogEvent) target;
        ObjectEncoderContext request = (ObjectEncoderContext) input;
        throw null;
    }
}
