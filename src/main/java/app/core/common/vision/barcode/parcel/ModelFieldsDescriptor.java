/*
 * A Firebase ObjectEncoder for ModelRecord values, reached through CONFIG. Its static block
 * describes three fields in tag order: modelType is 1, isDownloaded is 2 and modelName is 3, each
 * number held in an AppInfo property.
 */
package app.core.common.vision.barcode.parcel;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import app.component.registry.AppInfo;

public final class ModelFieldsDescriptor implements ObjectEncoder {
    public static final ModelFieldsDescriptor CONFIG = new ModelFieldsDescriptor();

    // Field descriptors with their numeric tags
    static {
        // The variable is named modelInfo, but the field it describes is modelType, with tag 1.
        FieldDescriptor.Builder modelInfo = FieldDescriptor.builder("modelType");
        AppInfo modelInfoHolder = new AppInfo();
        modelInfoHolder.setTag(1);
        modelInfo.withProperty(modelInfoHolder.build());
        modelInfo.build();
        FieldDescriptor.Builder downloadStatus = FieldDescriptor.builder("isDownloaded");
        AppInfo downloadStatusHolder = new AppInfo();
        downloadStatusHolder.setTag(2);
        downloadStatus.withProperty(downloadStatusHolder.build());
        downloadStatus.build();
        FieldDescriptor.Builder modelName = FieldDescriptor.builder("modelName");
        AppInfo modelNameHolder = new AppInfo();
        modelNameHolder.setTag(3);
        modelName.withProperty(modelNameHolder.build());
        modelName.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Throws ClassCastException unless obj is a ModelRecord; the next cast likewise needs an
        // ObjectEncoderContext.
        ModelRecord record = (ModelRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
