package app.barcode.result;

/**
 * Message that ProtoMessage holds. The tree holds none of its fields (the schema strings are hidden), so it
 * writes nothing and skips every field it reads.
 */
public final class ParserHolder extends FieldlessMessage {
    public static final ParserHolder DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ParserHolder();
        registerDefaultInstance(ParserHolder.class, DEFAULT_INSTANCE);
    }
}
