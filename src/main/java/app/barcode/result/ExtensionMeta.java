package app.barcode.result;

/**
 * Message that ProtoMessage holds and ExtensionMetaBuilder builds. The tree holds none of its fields (the schema strings are hidden), so it
 * writes nothing and skips every field it reads.
 */
public final class ExtensionMeta extends FieldlessMessage {
    public static final ExtensionMeta DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ExtensionMeta();
        registerDefaultInstance(ExtensionMeta.class, DEFAULT_INSTANCE);
    }

    public static ExtensionMeta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object newBuilder() {
        return new ExtensionMetaBuilder(null);
    }
}
