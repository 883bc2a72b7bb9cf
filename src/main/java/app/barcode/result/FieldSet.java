package app.barcode.result;

/**
 * Message that ProtoMessage holds and LiteExtensionRegistry builds. The tree holds none of its fields (the schema strings are hidden), so it
 * writes nothing and skips every field it reads.
 */
public final class FieldSet extends FieldlessMessage {
    public static final FieldSet DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FieldSet();
        registerDefaultInstance(FieldSet.class, DEFAULT_INSTANCE);
    }

    public static FieldSet newInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object newBuilder() {
        return new LiteExtensionRegistry(null);
    }
}
