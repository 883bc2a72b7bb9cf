package app.barcode.result;

/**
 * Message of ScanResult2's last field. The tree holds none of its fields (the schema strings are
 * hidden), so it writes nothing and skips every field it reads.
 */
public final class SubMessage extends FieldlessMessage {
    public static final SubMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SubMessage();
        registerDefaultInstance(SubMessage.class, DEFAULT_INSTANCE);
    }
}
