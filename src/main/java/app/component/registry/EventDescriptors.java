package app.component.registry;

import app.encoder.ConfigRegistry;
import app.encoder.Configurator;
import app.encoder.DetectionRequest;

public final class EventDescriptors implements Configurator {
    public static final EventDescriptors INSTANCE = new EventDescriptors();

    static {
        ConfigRegistry.ConfigKey errorCodeKey = ConfigRegistry.key("errorCode");
        AppInfo descriptorBuilder = new AppInfo();
        descriptorBuilder.setValue(1);
        errorCodeKey.initDetection(descriptorBuilder.build());
        errorCodeKey.register();
        ConfigRegistry.ConfigKey errorCodeKey1 = ConfigRegistry.key("isColdCall");
        AppInfo descriptorBuilder1 = new AppInfo();
        descriptorBuilder1.setValue(2);
        errorCodeKey1.initDetection(descriptorBuilder1.build());
        errorCodeKey1.register();
        ConfigRegistry.ConfigKey errorCodeKey2 = ConfigRegistry.key("imageInfo");
        AppInfo descriptorBuilder2 = new AppInfo();
        descriptorBuilder2.setValue(3);
        errorCodeKey2.initDetection(descriptorBuilder2.build());
        errorCodeKey2.register();
        ConfigRegistry.ConfigKey errorCodeKey3 = ConfigRegistry.key("options");
        AppInfo descriptorBuilder3 = new AppInfo();
        descriptorBuilder3.setValue(4);
        errorCodeKey3.initDetection(descriptorBuilder3.build());
        errorCodeKey3.register();
    }

    @Override
    public final void configure(Object object, Object object2) {
        AttrDao keyValue = (AttrDao) object;
        DetectionRequest request = (DetectionRequest) object2;
        throw null;
    }
}
