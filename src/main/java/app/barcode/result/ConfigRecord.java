package app.barcode.result;

/**
 * Message of FileDao's config field. The tree holds none of its fields (the schema strings are
 * hidden), so it writes nothing and skips every field it reads.
 */
public final class ConfigRecord extends FieldlessMessage {
    public static final ConfigRecord DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigRecord();
        registerDefaultInstance(ConfigRecord.class, DEFAULT_INSTANCE);
    }

    public static ConfigRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
