package app.core.gms.internal.barcode.parcel;

import app.core.encoders.config.ConfigRegistry;
import app.core.encoders.config.Configurator;
import app.core.encoders.config.DetectionRequest;

/**
 * Registers three keys, each with an integer tag, when the class is loaded.
 */
public final class DetectionConfigurator implements Configurator {
    public static final DetectionConfigurator INSTANCE = new DetectionConfigurator();

    @Override
    public final void configure(Object object, Object object2) {
        ConfigEvent configEvent = (ConfigEvent)object;
        DetectionRequest detectionRequest = (DetectionRequest)object2;
        throw null;
    }

    static {
        // Each key gets its tag and is finished before the next keyOf call: options is 1,
        // eventType is 2 and errorCode is 3.
        ConfigRegistry.ConfigKey configKey = ConfigRegistry.keyOf("options");
        IntegerHolder integerHolder = new IntegerHolder();
        integerHolder.set(1);
        configKey.add(integerHolder.get());
        configKey.finish();
        configKey = ConfigRegistry.keyOf("eventType");
        integerHolder = new IntegerHolder();
        integerHolder.set(2);
        configKey.add(integerHolder.get());
        configKey.finish();
        configKey = ConfigRegistry.keyOf("errorCode");
        integerHolder = new IntegerHolder();
        integerHolder.set(3);
        configKey.add(integerHolder.get());
        configKey.finish();
    }
}
