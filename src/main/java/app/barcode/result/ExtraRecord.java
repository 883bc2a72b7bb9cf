package app.barcode.result;

/**
 * Message of DataMessage's repeated extras field. The tree holds none of its fields (the schema strings are
 * hidden), so it writes nothing and skips every field it reads.
 */
public final class ExtraRecord extends FieldlessMessage {
    public static final ExtraRecord DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ExtraRecord();
        registerDefaultInstance(ExtraRecord.class, DEFAULT_INSTANCE);
    }
}
