package app.barcode.result;

/**
 * Message of DataMessage's detail field. The tree holds none of its fields (the schema strings are
 * hidden), so it writes nothing and skips every field it reads.
 */
public final class DetailRecord extends FieldlessMessage {
    public static final DetailRecord DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DetailRecord();
        registerDefaultInstance(DetailRecord.class, DEFAULT_INSTANCE);
    }
}
