/*
 * Provides a shared ObjectEncoder for DimsInfo values. Loading the class builds two field
 * descriptors, type and dims, tagged through ConfigValue with 1 and 2.
 */
package app.barcode.parcel;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** Describes the "type" and "dims" fields of a {@link DimsInfo}; encoding always throws. */
public final class TypeDimsRegistrar implements ObjectEncoder {
    @Override
    public final void encode(Object a, Object b) {
        // A first argument that is not a DimsInfo, or a second that is not a context, throws
        // ClassCastException here before the throw below.
        DimsInfo s = (DimsInfo) a;
        ObjectEncoderContext lv = (ObjectEncoderContext) b;
        throw null;
    }

    public static final TypeDimsRegistrar INSTANCE = new TypeDimsRegistrar();

    static {
        // Each name gets a fresh ConfigValue holding its number, which is passed to withProperty
        // before build().
        FieldDescriptor.Builder typeKey = FieldDescriptor.builder("type");
        ConfigValue typeFormat = new ConfigValue();
        typeFormat.setValue(1);
        typeKey.withProperty(typeFormat.getValue());
        typeKey.build();
        FieldDescriptor.Builder dimsKey = FieldDescriptor.builder("dims");
        ConfigValue dimsFormat = new ConfigValue();
        dimsFormat.setValue(2);
        dimsKey.withProperty(dimsFormat.getValue());
        dimsKey.build();
    }
}
