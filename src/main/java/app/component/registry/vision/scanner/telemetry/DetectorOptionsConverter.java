/*
 * Acts as a shared ObjectEncoder for DetectorOptionsError values. Its static initializer builds
 * descriptors named detectorOptions and errorCode, tagged 1 and 2 through AppInfo.
 */
package app.component.registry.vision.scanner.telemetry;

import app.component.registry.AppInfo;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorOptionsConverter implements ObjectEncoder {
    /**
     * A single instance shared by all callers; it holds no fields, so it needs no setup per use.
     */
    public static final DetectorOptionsConverter INSTANCE = new DetectorOptionsConverter();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder detectorOptions = FieldDescriptor.builder("detectorOptions");
        AppInfo detectorOptionsLabel = new AppInfo();
        detectorOptionsLabel.setTag(1);
        detectorOptions.withProperty(detectorOptionsLabel.build());
        detectorOptions.build();
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        AppInfo errorCodeLabel = new AppInfo();
        errorCodeLabel.setTag(2);
        errorCode.withProperty(errorCodeLabel.build());
        errorCode.build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // Callers must pass a DetectorOptionsError and an ObjectEncoderContext; any other types
        // fail here with ClassCastException.
        DetectorOptionsError error = (DetectorOptionsError)value;
        ObjectEncoderContext request = (ObjectEncoderContext)context;
        throw null;
    }
}
