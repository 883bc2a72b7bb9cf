package app.core.common.vision.barcode.parcel;

import app.core.parcel.data.Configurator;
import app.core.parcel.data.ConfigRegistry;
import app.core.parcel.data.DetectionRequest;

public final class ModelFieldsDescriptor implements Configurator {
    public static final ModelFieldsDescriptor CONFIG = new ModelFieldsDescriptor();

    // Field descriptors with their numeric tags
    static {
        // Tags 1 to 3 are assigned in declaration order: modelType, isDownloaded, modelName. Each
        // tag goes into a holder, is read back as the key's default, and only then is the key
        // built.
        ConfigRegistry.ConfigKey modelInfo = ConfigRegistry.key("modelType");
        ConfigKeyHolder modelInfoHolder = new ConfigKeyHolder();
        modelInfoHolder.set(1);
        modelInfo.setDefault(modelInfoHolder.get());
        modelInfo.build();
        ConfigRegistry.ConfigKey downloadStatus = ConfigRegistry.key("isDownloaded");
        ConfigKeyHolder downloadStatusHolder = new ConfigKeyHolder();
        downloadStatusHolder.set(2);
        downloadStatus.setDefault(downloadStatusHolder.get());
        downloadStatus.build();
        ConfigRegistry.ConfigKey modelName = ConfigRegistry.key("modelName");
        ConfigKeyHolder modelNameHolder = new ConfigKeyHolder();
        modelNameHolder.set(3);
        modelName.setDefault(modelNameHolder.get());
        modelName.build();
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        // Wrong argument types fail here with ClassCastException.
        ModelRecord record = (ModelRecord) obj;
        DetectionRequest objectEncoderContext = (DetectionRequest) obj2;
        throw null;
    }
}
