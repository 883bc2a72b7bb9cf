package app.core.common.vision.barcode.parcel;

import app.core.parcel.data.Configurator;
import app.core.parcel.data.ConfigRegistry;
import app.core.parcel.data.DetectionRequest;

public final class LanguageDescriptor implements Configurator {
    public static final LanguageDescriptor CONFIG = new LanguageDescriptor();

    // Field descriptors with their numeric tags
    static {
        // language takes tag 1 and inferenceCommonLogEvent tag 2; the default comes from the
        // holder before each key is built.
        ConfigRegistry.ConfigKey language = ConfigRegistry.key("language");
        ConfigKeyHolder languageHolder = new ConfigKeyHolder();
        languageHolder.set(1);
        language.setDefault(languageHolder.get());
        language.build();
        ConfigRegistry.ConfigKey commonLogEvent = ConfigRegistry.key("inferenceCommonLogEvent");
        ConfigKeyHolder commonLogEventHolder = new ConfigKeyHolder();
        commonLogEventHolder.set(2);
        commonLogEvent.setDefault(commonLogEventHolder.get());
        commonLogEvent.build();
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        // Arguments must be a LogEvent and a DetectionRequest, or the casts throw.
        LogEvent record = (LogEvent) obj;
        DetectionRequest objectEncoderContext = (DetectionRequest) obj2;
        throw null;
    }
}
