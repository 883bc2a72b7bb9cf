/*
 * Message type with a shared default instance, registered once when the class loads, plus a
 * dispatch method that answers numbered requests without keeping an initialized flag.
 */
package app.barcode.result;

public final class FlagMessage extends GeneratedMessageBase implements ConfigSource {
    public static final FlagMessage DEFAULT_INSTANCE;

    static {
        FlagMessage flagMessage = new FlagMessage();
        DEFAULT_INSTANCE = flagMessage;
        registerDefaultInstance(FlagMessage.class, flagMessage);
    }
    public static FlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public BarcodeProto data_;
    public boolean enabled_;

    public int bitField0;

    @Override
    public final Object dynamicMethod(int i, Object v, Object v2) {
        // Code 1 always returns 1 from no stored state, while code 2 and any code outside 1 to 6
        // change nothing and return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FlagMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
