/*
 * ObjectEncoder singleton for EventRequest values. Its static block builds field descriptors named
 * options, eventType and errorCode, tagged 1 to 3 in that order, each through a property from a
 * new AppInfo. encode casts its arguments to EventRequest and ObjectEncoderContext.
 */
package app.component.registry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OptionDescriptors implements ObjectEncoder {
    public static final OptionDescriptors INSTANCE = new OptionDescriptors();

    static {
        FieldDescriptor.Builder optionsKey = FieldDescriptor.builder("options");
        AppInfo descriptorBuilder = new AppInfo();
        // Tag 1 goes to options; eventType and errorCode below take 2 and 3.
        descriptorBuilder.setTag(1);
        optionsKey.withProperty(descriptorBuilder.build());
        optionsKey.build();
        FieldDescriptor.Builder eventTypeKey = FieldDescriptor.builder("eventType");
        AppInfo descriptorBuilder1 = new AppInfo();
        descriptorBuilder1.setTag(2);
        eventTypeKey.withProperty(descriptorBuilder1.build());
        eventTypeKey.build();
        FieldDescriptor.Builder errorCodeKey = FieldDescriptor.builder("errorCode");
        AppInfo descriptorBuilder2 = new AppInfo();
        descriptorBuilder2.setTag(3);
        errorCodeKey.withProperty(descriptorBuilder2.build());
        errorCodeKey.build();
    }

    @Override
    public final void encode(Object object, Object object2) {
        EventRequest event = (EventRequest) object;
        ObjectEncoderContext debugger = (ObjectEncoderContext) object2;
        throw null;
    }
}
