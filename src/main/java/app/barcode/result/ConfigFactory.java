package app.barcode.result;

/**
 * Message of PageCatalog's header field; IntParcelHolderFactory builds it. The tree holds none of its fields (the schema strings are
 * hidden), so it writes nothing and skips every field it reads.
 */
public final class ConfigFactory extends FieldlessMessage {
    public static final ConfigFactory DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigFactory();
        registerDefaultInstance(ConfigFactory.class, DEFAULT_INSTANCE);
    }

    public static ConfigFactory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object newBuilder() {
        return new IntParcelHolderFactory(null);
    }
}
