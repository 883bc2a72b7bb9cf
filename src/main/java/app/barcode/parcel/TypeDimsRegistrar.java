package app.barcode.parcel;

import app.barcode.parcel.common.ConfigRegistry;
import app.barcode.parcel.common.ConfigRegistry.ConfigKey;
import app.barcode.parcel.common.Configurator;
import app.barcode.parcel.common.LibraryVersion;

/** Describes the "type" and "dims" fields of a {@link DimsInfo}; encoding always throws. */
public final class TypeDimsRegistrar implements Configurator {
    @Override
    public final void configure(Object a, Object b) {
        // A wrong argument type fails here with ClassCastException, before the throw.
        DimsInfo s = (DimsInfo) a;
        LibraryVersion lv = (LibraryVersion) b;
        throw null;
    }

    public static final TypeDimsRegistrar INSTANCE = new TypeDimsRegistrar();

    static {
        // "type" is tag 1 and "dims" is tag 2; each default is set before register().
        ConfigKey typeKey = ConfigRegistry.createKey("type");
        ValueFormat typeFormat = new ValueFormat();
        typeFormat.setTag(1);
        typeKey.setDefault(typeFormat.build());
        typeKey.register();
        ConfigKey dimsKey = ConfigRegistry.createKey("dims");
        ValueFormat dimsFormat = new ValueFormat();
        dimsFormat.setTag(2);
        dimsKey.setDefault(dimsFormat.build());
        dimsKey.register();
    }
}
