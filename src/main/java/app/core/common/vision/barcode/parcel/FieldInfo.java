/*
 * A Firebase ObjectEncoder for TranslationRecord values, shared through the single CONFIG
 * instance. Its static block describes two fields, sourceLanguage and targetLanguage, each given a
 * numeric tag held in an AppInfo property.
 */
package app.core.common.vision.barcode.parcel;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import app.component.registry.AppInfo;

public final class FieldInfo implements ObjectEncoder {
    public static final FieldInfo CONFIG = new FieldInfo();

    // Field descriptors with their numeric tags
    static {
        // Static initializers run in text order, so this block runs once when the class loads,
        // after CONFIG has already been created.
        FieldDescriptor.Builder sourceLanguage = FieldDescriptor.builder("sourceLanguage");
        AppInfo sourceLanguageHolder = new AppInfo();
        // Tag 1 here and tag 2 for targetLanguage are the numbers that tell the two fields apart.
        sourceLanguageHolder.setTag(1);
        sourceLanguage.withProperty(sourceLanguageHolder.build());
        sourceLanguage.build();
        FieldDescriptor.Builder targetLanguage = FieldDescriptor.builder("targetLanguage");
        AppInfo targetLanguageHolder = new AppInfo();
        targetLanguageHolder.setTag(2);
        targetLanguage.withProperty(targetLanguageHolder.build());
        targetLanguage.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Casts throw ClassCastException unless given a TranslationRecord and a ObjectEncoderContext.
        TranslationRecord record = (TranslationRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
