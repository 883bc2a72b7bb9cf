package app.barcode.result;

/**
 * Message that ExtensionRegistryBuilder builds. The tree holds none of its fields (the schema strings are hidden), so it
 * writes nothing and skips every field it reads.
 */
public final class ExtensionDefaults extends FieldlessMessage {
    public static final ExtensionDefaults DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ExtensionDefaults();
        registerDefaultInstance(ExtensionDefaults.class, DEFAULT_INSTANCE);
    }

    public static ExtensionDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object newBuilder() {
        return new ExtensionRegistryBuilder(null);
    }
}
