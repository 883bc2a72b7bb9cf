package app.barcode.result;

/**
 * Message of PageCatalog's header field; IntParcelHolderFactory builds it. The tree holds none of its fields (the schema strings are
 * hidden), so it writes nothing and skips every field it reads.
 */
public final class ConfigFactory extends GeneratedMessageBase implements ConfigSource {
    public static final ConfigFactory DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigFactory();
        registerDefaultInstance(ConfigFactory.class, DEFAULT_INSTANCE);
    }

    public static ConfigFactory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ConfigFactory();
            case 4:
                return new IntParcelHolderFactory(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
