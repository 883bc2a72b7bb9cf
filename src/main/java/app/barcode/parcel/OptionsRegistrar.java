/*
 * Provides a shared ObjectEncoder for Storage values from the Firebase encoders library. Loading
 * the class builds three field descriptors, options, eventType and errorCode, in that order. Each
 * one is tagged with a ConfigValue set to 1, 2 or 3.
 */
package app.barcode.parcel;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** Describes the "options", "eventType" and "errorCode" fields of a {@link Storage}; encoding always throws. */
public final class OptionsRegistrar implements ObjectEncoder {
    @Override
    public final void encode(Object a, Object b) {
        // Both casts run before the throw, so a wrong argument type fails with ClassCastException
        // instead; the throw itself raises NullPointerException.
        Storage s = (Storage) a;
        ObjectEncoderContext lv = (ObjectEncoderContext) b;
        throw null;
    }

    public static final OptionsRegistrar INSTANCE = new OptionsRegistrar();

    static {
        // Each descriptor gets its number through a fresh ConfigValue passed to withProperty, and
        // build() then produces the descriptor.
        FieldDescriptor.Builder optionsKey = FieldDescriptor.builder("options");
        ConfigValue optionsFormat = new ConfigValue();
        optionsFormat.setValue(1);
        optionsKey.withProperty(optionsFormat.getValue());
        optionsKey.build();
        FieldDescriptor.Builder eventTypeKey = FieldDescriptor.builder("eventType");
        ConfigValue eventTypeFormat = new ConfigValue();
        eventTypeFormat.setValue(2);
        eventTypeKey.withProperty(eventTypeFormat.getValue());
        eventTypeKey.build();
        FieldDescriptor.Builder errorCodeKey = FieldDescriptor.builder("errorCode");
        ConfigValue errorCodeFormat = new ConfigValue();
        errorCodeFormat.setValue(3);
        errorCodeKey.withProperty(errorCodeFormat.getValue());
        errorCodeKey.build();
    }
}
