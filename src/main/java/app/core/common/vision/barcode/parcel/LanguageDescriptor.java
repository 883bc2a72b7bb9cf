/*
 * A Firebase ObjectEncoder for LogEvent values, shared through CONFIG. Its static block describes
 * a language field with tag 1 and an inferenceCommonLogEvent field with tag 2, each tag carried in
 * an AppInfo property.
 */
package app.core.common.vision.barcode.parcel;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import app.component.registry.AppInfo;

public final class LanguageDescriptor implements ObjectEncoder {
    public static final LanguageDescriptor CONFIG = new LanguageDescriptor();

    // Field descriptors with their numeric tags
    static {
        // Runs once at class load, after CONFIG has been built, because static members initialize
        // in the order they are written.
        FieldDescriptor.Builder language = FieldDescriptor.builder("language");
        AppInfo languageHolder = new AppInfo();
        languageHolder.setTag(1);
        language.withProperty(languageHolder.build());
        language.build();
        // The descriptor's name is inferenceCommonLogEvent, not the shorter variable name, and it
        // takes the next tag, 2.
        FieldDescriptor.Builder commonLogEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
        AppInfo commonLogEventHolder = new AppInfo();
        commonLogEventHolder.setTag(2);
        commonLogEvent.withProperty(commonLogEventHolder.build());
        commonLogEvent.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Arguments must be a LogEvent and a ObjectEncoderContext, or the casts throw.
        LogEvent record = (LogEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
