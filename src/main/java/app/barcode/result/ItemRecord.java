package app.barcode.result;

/**
 * Message of DataMessage's repeated items field. The tree holds none of its fields (the schema strings are
 * hidden), so it writes nothing and skips every field it reads.
 */
public final class ItemRecord extends FieldlessMessage {
    public static final ItemRecord DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ItemRecord();
        registerDefaultInstance(ItemRecord.class, DEFAULT_INSTANCE);
    }
}
