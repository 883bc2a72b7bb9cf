package app.barcode.result;

/**
 * Message that ExtensionRegistryBuilder builds. The tree holds none of its fields (the schema strings are hidden), so it
 * writes nothing and skips every field it reads.
 */
public final class ExtensionDefaults extends GeneratedMessageBase implements ConfigSource {
    public static final ExtensionDefaults DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ExtensionDefaults();
        registerDefaultInstance(ExtensionDefaults.class, DEFAULT_INSTANCE);
    }

    public static ExtensionDefaults getDefaultInstance() {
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
                return new ExtensionDefaults();
            case 4:
                return new ExtensionRegistryBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
