package app.component.registry;

import app.encoder.ConfigRegistry;
import app.encoder.Configurator;
import app.encoder.DetectionRequest;

public final class OptionDescriptors implements Configurator {
    public static final OptionDescriptors INSTANCE = new OptionDescriptors();

    static {
        ConfigRegistry.ConfigKey optionsKey = ConfigRegistry.key("options");
        AppInfo descriptorBuilder = new AppInfo();
        descriptorBuilder.setValue(1);
        optionsKey.initDetection(descriptorBuilder.build());
        optionsKey.register();
        ConfigRegistry.ConfigKey eventTypeKey = ConfigRegistry.key("eventType");
        AppInfo descriptorBuilder1 = new AppInfo();
        descriptorBuilder1.setValue(2);
        eventTypeKey.initDetection(descriptorBuilder1.build());
        eventTypeKey.register();
        ConfigRegistry.ConfigKey errorCodeKey = ConfigRegistry.key("errorCode");
        AppInfo descriptorBuilder2 = new AppInfo();
        descriptorBuilder2.setValue(3);
        errorCodeKey.initDetection(descriptorBuilder2.build());
        errorCodeKey.register();
    }

    @Override
    public final void configure(Object object, Object object2) {
        EventRequest event = (EventRequest) object;
        DetectionRequest debugger = (DetectionRequest) object2;
        throw null;
    }
}
