package app.barcode.result;

/**
 * Message that ProtoMessage holds. The tree holds none of its fields (the schema strings are hidden), so it
 * writes nothing and skips every field it reads.
 */
public final class SchemaType extends FieldlessMessage {
    public static final SchemaType DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SchemaType();
        registerDefaultInstance(SchemaType.class, DEFAULT_INSTANCE);
    }
}
