package app.barcode.result;

/**
 * Message that ScanResult2 holds and extends (ScanResult2.messageInfo). The tree holds none of its fields (the schema strings are
 * hidden), so it writes nothing and skips every field it reads.
 */
public final class DetectorOptions extends FieldlessMessage {
    public static final DetectorOptions DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DetectorOptions();
        registerDefaultInstance(DetectorOptions.class, DEFAULT_INSTANCE);
    }

    public static DetectorOptions create() {
        return DEFAULT_INSTANCE;
    }
}
