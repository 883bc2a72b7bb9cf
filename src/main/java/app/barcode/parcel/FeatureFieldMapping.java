/*
 * Object encoder whose static initializer sets up descriptors for the fields name, type, version
 * and featureLevel, each tagged with a number from 1 to 4. INSTANCE is the single shared encoder.
 */
package app.barcode.parcel;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FeatureFieldMapping implements ObjectEncoder {
    public static final FeatureFieldMapping INSTANCE = new FeatureFieldMapping();

    // Registers each field name with its numeric tag.
    static {
        // For each field, a ConfigValue holds the tag, its value is attached to the builder as a
        // property, and build is then called.
        FieldDescriptor.Builder nameKey = FieldDescriptor.builder("name");
        ConfigValue nameValue = new ConfigValue();
        nameValue.setValue(1);
        nameKey.withProperty(nameValue.getValue());
        nameKey.build();

        FieldDescriptor.Builder typeKey = FieldDescriptor.builder("type");
        ConfigValue typeValue = new ConfigValue();
        typeValue.setValue(2);
        typeKey.withProperty(typeValue.getValue());
        typeKey.build();

        FieldDescriptor.Builder versionKey = FieldDescriptor.builder("version");
        ConfigValue versionValue = new ConfigValue();
        versionValue.setValue(3);
        versionKey.withProperty(versionValue.getValue());
        versionKey.build();

        // featureLevel takes tag 4, one past the three ids that FeatureDescriptorCreator reads.
        FieldDescriptor.Builder levelKey = FieldDescriptor.builder("featureLevel");
        ConfigValue levelValue = new ConfigValue();
        levelValue.setValue(4);
        levelKey.withProperty(levelValue.getValue());
        levelKey.build();
    }

    @Override
    public final void encode(Object obj, Object request) {
        // Both arguments are cast first, so arguments of any other type throw ClassCastException.
        EmptyHelper helper = (EmptyHelper) obj;
        ObjectEncoderContext detectionRequest = (ObjectEncoderContext) request;
        throw null;
    }

}
