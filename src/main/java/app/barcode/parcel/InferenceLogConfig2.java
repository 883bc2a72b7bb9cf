package app.barcode.parcel;

import app.barcode.encoder.ConfigRegistry;
import app.barcode.encoder.Configurator;
import app.barcode.encoder.DetectionRequest;

/**
 * Registers three registry keys when the class loads and exposes a single shared instance.
 */
public final class InferenceLogConfig2 implements Configurator {
    public static final InferenceLogConfig2 INSTANCE;

    // Registers each field name with its numeric tag.
    static {
        INSTANCE = new InferenceLogConfig2();
        // The tags follow field order: inferenceCommonLogEvent is 1, options is 2 and imageInfo is
        // 3. Each key is finished before the next one is fetched.
        ConfigRegistry.ConfigKey contextConfigKey = ConfigRegistry.get("inferenceCommonLogEvent");
        IntegerHolder componentVersion = new IntegerHolder();
        componentVersion.setValue(1);
        contextConfigKey.addValue(componentVersion.getValue());
        contextConfigKey.finish();
        ConfigRegistry.ConfigKey contextConfigKey2 = ConfigRegistry.get("options");
        IntegerHolder componentVersion2 = new IntegerHolder();
        componentVersion2.setValue(2);
        contextConfigKey2.addValue(componentVersion2.getValue());
        contextConfigKey2.finish();
        ConfigRegistry.ConfigKey contextConfigKey3 = ConfigRegistry.get("imageInfo");
        IntegerHolder componentVersion3 = new IntegerHolder();
        componentVersion3.setValue(3);
        contextConfigKey3.addValue(componentVersion3.getValue());
        contextConfigKey3.finish();
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        Request2 encoder2 = (Request2) obj;
        DetectionRequest detectionRequest = (DetectionRequest) obj2;
        throw null;
    }
}
