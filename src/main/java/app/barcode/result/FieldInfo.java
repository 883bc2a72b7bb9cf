package app.barcode.result;

/**
 * Message that ProtoMessage holds. The tree holds none of its fields (the schema strings are hidden), so it
 * writes nothing and skips every field it reads.
 */
public final class FieldInfo extends FieldlessMessage {
    public static final FieldInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FieldInfo();
        registerDefaultInstance(FieldInfo.class, DEFAULT_INSTANCE);
    }
}
