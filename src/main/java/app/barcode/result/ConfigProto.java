/*
 * Declares a message with a bit field and an int version defaulting to -1. A shared default
 * instance is registered with GeneratedMessageBase when the class initializes, and dynamicMethod
 * answers numbered requests.
 */
package app.barcode.result;

public final class ConfigProto extends GeneratedMessageBase implements ConfigSource {
    public static final ConfigProto DEFAULT_INSTANCE;
    public int bitField0;
    public int version = -1;

    static {
        ConfigProto configProto = new ConfigProto();
        DEFAULT_INSTANCE = configProto;
        GeneratedMessageBase.registerDefaultInstance(ConfigProto.class, configProto);
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object first, Object second) {
        // Method 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder over the
        // default and 6 the default; 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = {"", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", info);
            case 3:
                return new ConfigProto();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
