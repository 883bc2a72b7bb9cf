package app.barcode.parcel;

import app.common.config.ConfigRegistry;
import app.common.config.Configurator;
import app.common.config.DetectionRequest;

/**
 * The four keys are registered once, when the class initializes, in the order name, type, version,
 * featureLevel.
 */
public final class FeatureFieldMapping implements Configurator {
    public static final FeatureFieldMapping INSTANCE = new FeatureFieldMapping();

    // Registers each field name with its numeric tag.
    static {
        // Tags 1 to 3 match the field ids that FeatureDescriptorCreator reads. The tag 4 for
        // "featureLevel" is one that creator skips as unknown.
        ConfigRegistry.ConfigKey nameKey = ConfigRegistry.createKey("name");
        ConfigValue nameValue = new ConfigValue();
        nameValue.set(1);
        nameKey.setDefault(nameValue.get());
        nameKey.register();

        ConfigRegistry.ConfigKey typeKey = ConfigRegistry.createKey("type");
        ConfigValue typeValue = new ConfigValue();
        typeValue.set(2);
        typeKey.setDefault(typeValue.get());
        typeKey.register();

        ConfigRegistry.ConfigKey versionKey = ConfigRegistry.createKey("version");
        ConfigValue versionValue = new ConfigValue();
        versionValue.set(3);
        versionKey.setDefault(versionValue.get());
        versionKey.register();

        ConfigRegistry.ConfigKey levelKey = ConfigRegistry.createKey("featureLevel");
        ConfigValue levelValue = new ConfigValue();
        levelValue.set(4);
        levelKey.setDefault(levelValue.get());
        levelKey.register();
    }

    @Override
    public final void configure(Object obj, Object request) {
        EmptyHelper helper = (EmptyHelper) obj;
        DetectionRequest detectionRequest = (DetectionRequest) request;
        throw null;
    }

}
