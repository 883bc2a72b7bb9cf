package app.core.common.vision.barcode.parcel;

import app.core.parcel.data.Configurator;
import app.core.parcel.data.ConfigRegistry;
import app.core.parcel.data.DetectionRequest;

public final class FieldInfo implements Configurator {
    public static final FieldInfo CONFIG = new FieldInfo();

    // Field descriptors with their numeric tags
    static {
        // sourceLanguage takes tag 1 and targetLanguage tag 2; each tag is set on a holder and
        // read back as the key's default before build.
        ConfigRegistry.ConfigKey sourceLanguage = ConfigRegistry.key("sourceLanguage");
        ConfigKeyHolder sourceLanguageHolder = new ConfigKeyHolder();
        sourceLanguageHolder.set(1);
        sourceLanguage.setDefault(sourceLanguageHolder.get());
        sourceLanguage.build();
        ConfigRegistry.ConfigKey targetLanguage = ConfigRegistry.key("targetLanguage");
        ConfigKeyHolder targetLanguageHolder = new ConfigKeyHolder();
        targetLanguageHolder.set(2);
        targetLanguage.setDefault(targetLanguageHolder.get());
        targetLanguage.build();
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        // Casts throw ClassCastException unless given a TranslationRecord and a DetectionRequest.
        TranslationRecord record = (TranslationRecord) obj;
        DetectionRequest objectEncoderContext = (DetectionRequest) obj2;
        throw null;
    }
}
