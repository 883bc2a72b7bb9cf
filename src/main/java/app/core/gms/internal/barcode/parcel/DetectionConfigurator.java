/*
 * Provides a shared ObjectEncoder singleton for ConfigEvent objects. Its static block builds field
 * descriptors named options, eventType and errorCode, tagged 1, 2 and 3 through AppInfo
 * properties.
 */
package app.core.gms.internal.barcode.parcel;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import app.component.registry.AppInfo;

public final class DetectionConfigurator implements ObjectEncoder {
    public static final DetectionConfigurator INSTANCE = new DetectionConfigurator();

    @Override
    public final void encode(Object object, Object object2) {
        // Both casts are unchecked, so an argument of another type fails here with
        // ClassCastException.
        ConfigEvent configEvent = (ConfigEvent)object;
        ObjectEncoderContext detectionRequest = (ObjectEncoderContext)object2;
        throw null;
    }

    static {
        // One builder variable is reused for each name in turn, so each tag property must be
        // attached before build is called for that name.
        FieldDescriptor.Builder configKey = FieldDescriptor.builder("options");
        AppInfo integerHolder = new AppInfo();
        integerHolder.setTag(1);
        configKey.withProperty(integerHolder.build());
        configKey.build();
        configKey = FieldDescriptor.builder("eventType");
        integerHolder = new AppInfo();
        integerHolder.setTag(2);
        configKey.withProperty(integerHolder.build());
        configKey.build();
        configKey = FieldDescriptor.builder("errorCode");
        integerHolder = new AppInfo();
        integerHolder.setTag(3);
        configKey.withProperty(integerHolder.build());
        configKey.build();
    }
}
