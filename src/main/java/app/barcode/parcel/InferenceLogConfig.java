package app.barcode.parcel;

import app.gms.parcel.common.ConfigRegistry;
import app.gms.parcel.common.ConfigRegistry.ConfigKey;
import app.gms.parcel.common.Configurator;
import app.gms.parcel.common.DetectionRequest;

public final class InferenceLogConfig implements Configurator {
    public static final InferenceLogConfig INSTANCE = new InferenceLogConfig();

    static {
        ConfigKey key0 = ConfigRegistry.getKey("inferenceCommonLogEvent");
        ConfigValueBuilder builder0 = new ConfigValueBuilder();
        builder0.setValue(1);
        key0.setConfig(builder0.build());
        key0.register();

        ConfigKey key1 = ConfigRegistry.getKey("options");
        ConfigValueBuilder builder1 = new ConfigValueBuilder();
        builder1.setValue(2);
        key1.setConfig(builder1.build());
        key1.register();

        ConfigKey key2 = ConfigRegistry.getKey("imageInfo");
        ConfigValueBuilder builder2 = new ConfigValueBuilder();
        builder2.setValue(3);
        key2.setConfig(builder2.build());
        key2.register();
    }

    @Override
    public final void configure(Object target, Object input) {
        LogEvent event = (LogEvent) target;
        DetectionRequest request = (DetectionRequest) input;
        // Always throws NullPointerException; a target or input of the wrong type throws
        // ClassCastException from the casts above first.
        throw null;
    }
}
