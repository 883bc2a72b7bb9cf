/*
 * ObjectEncoder singleton for AttrDao values. Its static block builds field descriptors named
 * errorCode, isColdCall, imageInfo and options, tagged 1 to 4 in that order. Each tag is attached
 * through a property from a fresh AppInfo. encode casts its first argument to AttrDao and its
 * second to ObjectEncoderContext.
 */
package app.component.registry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class EventDescriptors implements ObjectEncoder {
    public static final EventDescriptors INSTANCE = new EventDescriptors();

    static {
        FieldDescriptor.Builder errorCodeKey = FieldDescriptor.builder("errorCode");
        AppInfo descriptorBuilder = new AppInfo();
        // A fresh AppInfo per field keeps each tag separate; tags follow declaration order, so
        // isColdCall gets 2 and options 4.
        descriptorBuilder.setTag(1);
        errorCodeKey.withProperty(descriptorBuilder.build());
        errorCodeKey.build();
        FieldDescriptor.Builder errorCodeKey1 = FieldDescriptor.builder("isColdCall");
        AppInfo descriptorBuilder1 = new AppInfo();
        descriptorBuilder1.setTag(2);
        errorCodeKey1.withProperty(descriptorBuilder1.build());
        errorCodeKey1.build();
        FieldDescriptor.Builder errorCodeKey2 = FieldDescriptor.builder("imageInfo");
        AppInfo descriptorBuilder2 = new AppInfo();
        descriptorBuilder2.setTag(3);
        errorCodeKey2.withProperty(descriptorBuilder2.build());
        errorCodeKey2.build();
        FieldDescriptor.Builder errorCodeKey3 = FieldDescriptor.builder("options");
        AppInfo descriptorBuilder3 = new AppInfo();
        descriptorBuilder3.setTag(4);
        errorCodeKey3.withProperty(descriptorBuilder3.build());
        errorCodeKey3.build();
    }

    @Override
    public final void encode(Object object, Object object2) {
        AttrDao keyValue = (AttrDao) object;
        ObjectEncoderContext request = (ObjectEncoderContext) object2;
        throw null;
    }
}
