/*
 * Firebase ObjectEncoder singleton whose static initializer builds field descriptors named
 * inferenceCommonLogEvent, options and imageInfo, each given a property taken from a ConfigValue
 * set to 1, 2 or 3 in that order.
 */
package app.barcode.parcel;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogConfig2 implements ObjectEncoder {
    public static final InferenceLogConfig2 INSTANCE;

    // Registers each field name with its numeric tag.
    static {
        INSTANCE = new InferenceLogConfig2();
        // Each builder gets its name first, then its property, and is then built; the three blocks
        // differ only in name and number.
        FieldDescriptor.Builder contextConfigKey = FieldDescriptor.builder("inferenceCommonLogEvent");
        ConfigValue componentVersion = new ConfigValue();
        componentVersion.setValue(1);
        contextConfigKey.withProperty(componentVersion.getValue());
        contextConfigKey.build();
        FieldDescriptor.Builder contextConfigKey2 = FieldDescriptor.builder("options");
        ConfigValue componentVersion2 = new ConfigValue();
        componentVersion2.setValue(2);
        contextConfigKey2.withProperty(componentVersion2.getValue());
        contextConfigKey2.build();
        FieldDescriptor.Builder contextConfigKey3 = FieldDescriptor.builder("imageInfo");
        ConfigValue componentVersion3 = new ConfigValue();
        componentVersion3.setValue(3);
        contextConfigKey3.withProperty(componentVersion3.getValue());
        contextConfigKey3.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts fix the accepted types: a first argument that is not a Request2, or a second
        // that is not an ObjectEncoderContext, raises ClassCastException.
        Request2 encoder2 = (Request2) obj;
        ObjectEncoderContext detectionRequest = (ObjectEncoderContext) obj2;
        throw null;
    }
}
