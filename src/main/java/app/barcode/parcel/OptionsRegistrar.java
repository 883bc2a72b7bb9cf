package app.barcode.parcel;

import app.barcode.parcel.common.ConfigRegistry;
import app.barcode.parcel.common.ConfigRegistry.ConfigKey;
import app.barcode.parcel.common.Configurator;
import app.barcode.parcel.common.LibraryVersion;

/** Describes the "options", "eventType" and "errorCode" fields of a {@link Storage}; encoding always throws. */
public final class OptionsRegistrar implements Configurator {
    @Override
    public final void configure(Object a, Object b) {
        // A wrong argument type fails here with ClassCastException, before the throw.
        Storage s = (Storage) a;
        LibraryVersion lv = (LibraryVersion) b;
        throw null;
    }

    /**
     * Both this instance and the keys below are set up during class initialization.
     */
    public static final OptionsRegistrar INSTANCE = new OptionsRegistrar();

    static {
        // Tags 1 to 3 follow field order; each key gets its tagged default before it is
        // registered.
        ConfigKey optionsKey = ConfigRegistry.createKey("options");
        ValueFormat optionsFormat = new ValueFormat();
        optionsFormat.setTag(1);
        optionsKey.setDefault(optionsFormat.build());
        optionsKey.register();
        ConfigKey eventTypeKey = ConfigRegistry.createKey("eventType");
        ValueFormat eventTypeFormat = new ValueFormat();
        eventTypeFormat.setTag(2);
        eventTypeKey.setDefault(eventTypeFormat.build());
        eventTypeKey.register();
        ConfigKey errorCodeKey = ConfigRegistry.createKey("errorCode");
        ValueFormat errorCodeFormat = new ValueFormat();
        errorCodeFormat.setTag(3);
        errorCodeKey.setDefault(errorCodeFormat.build());
        errorCodeKey.register();
    }
}
