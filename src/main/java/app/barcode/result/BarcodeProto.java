/*
 * Declares a message with a bit field, an int flags defaulting to 4369 and a text string
 * defaulting to empty. It also holds one shared default instance, which is registered with
 * GeneratedMessageBase when the class initializes.
 */
package app.barcode.result;


public final class BarcodeProto extends GeneratedMessageBase implements ConfigSource {
    public static final BarcodeProto DEFAULT_INSTANCE;
    public int bitField0;
    public int flags = 4369;
    public String text = "";

    static {
        // Registering in the static initializer makes the default known to GeneratedMessageBase as
        // soon as this class is first used.
        BarcodeProto barcodeProto = new BarcodeProto();
        DEFAULT_INSTANCE = barcodeProto;
        GeneratedMessageBase.registerDefaultInstance(BarcodeProto.class, barcodeProto);
    }

    public static BarcodeProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object first, Object second) {
        // Method 1 yields byte 1, 3 the message info built over DEFAULT_INSTANCE, 4 a new
        // instance, 5 a builder over the default and 6 the default itself; 2 and any other number
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = {"", "", KnownValueChecker.INSTANCE, ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", info);
            case 3:
                return new BarcodeProto();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
