package app.barcode.result;

/**
 * Message that ProtoMessageWide holds and MessageBuilder builds. The tree holds none of its fields (the schema strings are hidden), so it
 * writes nothing and skips every field it reads.
 */
public final class RegistryProvider extends FieldlessMessage {
    public static final RegistryProvider DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RegistryProvider();
        registerDefaultInstance(RegistryProvider.class, DEFAULT_INSTANCE);
    }

    public static RegistryProvider getEmptyRegistry() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object newBuilder() {
        return new MessageBuilder(null);
    }
}
