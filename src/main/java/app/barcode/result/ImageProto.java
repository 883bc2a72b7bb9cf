/*
 * Declares a message with a bit field, a list of items starting as the empty protobuf list, and a
 * data string defaulting to empty. A shared default instance is registered with
 * GeneratedMessageBase when the class initializes.
 */
package app.barcode.result;

public final class ImageProto extends GeneratedMessageBase implements ConfigSource {
    public static final ImageProto DEFAULT_INSTANCE;
    public int bitField0;
    public ProtoList items = GeneratedMessageBase.emptyProtobufList();
    public String data = "";

    static {
        ImageProto imageProto = new ImageProto();
        DEFAULT_INSTANCE = imageProto;
        GeneratedMessageBase.registerDefaultInstance(ImageProto.class, imageProto);
    }

    public static ImageProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object first, Object second) {
        // Method 1 yields byte 1, 3 the message info, 4 a new instance, 5 a builder over the
        // default and 6 the default; 2 and other numbers yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = {"", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", info);
            case 3:
                return new ImageProto();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
