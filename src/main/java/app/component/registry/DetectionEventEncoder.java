package app.component.registry;

import app.component.config.ConfigRegistry;
import app.component.config.Configurator;
import app.component.config.DetectionRequest;

/**
 * A {@link Configurator} for encoding {@link DetectionEvent} Java objects.
 */
public final class DetectionEventEncoder implements Configurator {

    /**
     * Has no instance fields, so this one shared instance serves every caller. First use of it
     * runs the static block below.
     */
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    // Builds the field descriptors; the built values are not kept.
    static {
        // Tags run 1 to 3 in the order detectorOptions, eventType, errorCode, and each name has
        // its own tag.
        ConfigRegistry.Builder detectorOptionsBuilder = ConfigRegistry.of("detectorOptions");
        AppInfo detectorOptionsInfo = new AppInfo();
        detectorOptionsInfo.setTag(1);
        detectorOptionsBuilder.addProperty(detectorOptionsInfo.build());
        detectorOptionsBuilder.build();
        ConfigRegistry.Builder eventTypeBuilder = ConfigRegistry.of("eventType");
        AppInfo eventTypeInfo = new AppInfo();
        eventTypeInfo.setTag(2);
        eventTypeBuilder.addProperty(eventTypeInfo.build());
        eventTypeBuilder.build();
        ConfigRegistry.Builder errorCodeBuilder = ConfigRegistry.of("errorCode");
        AppInfo errorCodeInfo = new AppInfo();
        errorCodeInfo.setTag(3);
        errorCodeBuilder.addProperty(errorCodeInfo.build());
        errorCodeBuilder.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // An argument of the wrong type fails here with ClassCastException.
        DetectionEvent detectionEvent = (DetectionEvent) obj;
        DetectionRequest objectEncoderContext = (DetectionRequest) obj2;
        throw null;
    }
}
