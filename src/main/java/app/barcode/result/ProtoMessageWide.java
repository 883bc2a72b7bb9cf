/*
 * A message holding a bit field, an int of flags and three nested references, answering runtime
 * requests through dynamicMethod by the same index scheme as ProtoMessage2. Its DEFAULT_INSTANCE
 * is created and then registered under this class when the class loads.
 */
package app.barcode.result;

public final class ProtoMessageWide
        extends GeneratedMessageBase
        implements ConfigSource {

    public static final ProtoMessageWide DEFAULT_INSTANCE = new ProtoMessageWide();

    public int bitField;
    public int flags;
    public ProtoMessage message;
    public RegistryProvider registryProvider;
    public ProtoMessageLite liteMessage;

    public ProtoMessageWide() { }

    public static ProtoMessageWide getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // i of 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder over the default
        // and 6 the default; 2 and any other value give null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // The six entries go to newMessageInfo together with info in this order, with
                // FieldTypes.INFO in third place.
                Object[] objects = new Object[]{
                        "",
                        "",
                        FieldTypes.INFO,
                        "",
                        "",
                        ""
                };

                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ProtoMessageWide();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned above this block, so the registered instance is never null.
        registerDefaultInstance(ProtoMessageWide.class, DEFAULT_INSTANCE);
    }
}
