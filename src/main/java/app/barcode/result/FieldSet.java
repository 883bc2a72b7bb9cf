package app.barcode.result;

/**
 * Message that ProtoMessage holds and LiteExtensionRegistry builds. The tree holds none of its fields (the schema strings are hidden), so it
 * writes nothing and skips every field it reads.
 */
public final class FieldSet extends GeneratedMessageBase implements ConfigSource {
    public static final FieldSet DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FieldSet();
        registerDefaultInstance(FieldSet.class, DEFAULT_INSTANCE);
    }

    public static FieldSet newInstance() {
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
                return new FieldSet();
            case 4:
                return new LiteExtensionRegistry(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
