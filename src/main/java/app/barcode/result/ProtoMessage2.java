/*
 * A message with a bit field and two string fields whose dynamicMethod answers runtime requests
 * chosen by a one-based index. The static block registers the shared DEFAULT_INSTANCE under this
 * class.
 */
package app.barcode.result;

public final class ProtoMessage2
        extends GeneratedMessageBase
        implements ConfigSource {
    public static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();

    public int bitField;
    public String text1 = "";
    public String text2 = "";

    public ProtoMessage2() { }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // Index 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder over the default
        // and 6 the default itself; index 2 and all others give null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        ""
                };

                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already assigned and
        // non-null when it is registered.
        registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }
}
