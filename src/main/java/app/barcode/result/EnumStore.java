package app.barcode.result;

/**
 * Message that ProtoMessage holds. The tree holds none of its fields (the schema strings are hidden), so it
 * writes nothing and skips every field it reads.
 */
public final class EnumStore extends FieldlessMessage {
    public static final EnumStore DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EnumStore();
        registerDefaultInstance(EnumStore.class, DEFAULT_INSTANCE);
    }
}
