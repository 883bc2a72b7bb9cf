/*
 * Registers field descriptors for a detection event's detectorOptions, eventType and errorCode
 * fields, tagged 1, 2 and 3, and offers one shared encoder. The static block runs once when the
 * class loads, after INSTANCE has been created, because INSTANCE's initializer comes first in the
 * source. encode casts its two arguments to the event and the Firebase encoder context.
 */
package app.component.registry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * A {@link ObjectEncoder} for encoding {@link DetectionEvent} Java objects.
 */
public final class DetectionEventEncoder implements ObjectEncoder {

    /**
     * Shared encoder; the class has no instance fields, so one object can serve every caller.
     */
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    // Builds the field descriptors; the built values are not kept.
    static {
        // Each descriptor pairs the field name with an annotation built from AppInfo, whose tag is
        // the field's position counting from 1.
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        AppInfo detectorOptionsInfo = new AppInfo();
        detectorOptionsInfo.setTag(1);
        detectorOptionsBuilder.withProperty(detectorOptionsInfo.build());
        detectorOptionsBuilder.build();
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        AppInfo eventTypeInfo = new AppInfo();
        eventTypeInfo.setTag(2);
        eventTypeBuilder.withProperty(eventTypeInfo.build());
        eventTypeBuilder.build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AppInfo errorCodeInfo = new AppInfo();
        errorCodeInfo.setTag(3);
        errorCodeBuilder.withProperty(errorCodeInfo.build());
        errorCodeBuilder.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A ClassCastException results if obj is not a DetectionEvent or obj2 is not an
        // ObjectEncoderContext.
        DetectionEvent detectionEvent = (DetectionEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
