/*
 * Declares a message with a bit field, a boolean enabled, an int score, a name defaulting to empty
 * and a mode defaulting to 1. A shared default instance is registered with GeneratedMessageBase
 * when the class initializes.
 */
package app.barcode.result;

public final class DetectionProto extends GeneratedMessageBase implements ConfigSource {
    public static final DetectionProto DEFAULT_INSTANCE;
    public int bitField0;
    public boolean enabled;
    public int score;
    public String name = "";
    public int mode = 1;

    static {
        DetectionProto detectionProto = new DetectionProto();
        DEFAULT_INSTANCE = detectionProto;
        GeneratedMessageBase.registerDefaultInstance(DetectionProto.class, detectionProto);
    }

    public static DetectionProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object first, Object second) {
        // Numbers map as in the other messages here: 1 gives byte 1, 3 the info, 4 a new instance,
        // 5 a builder and 6 the default; anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // ValueRangeChecker.INSTANCE sits fourth in this array, so its position must stay
                // fixed when entries change.
                Object[] info = {"", "", "", ValueRangeChecker.INSTANCE, "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", info);
            case 3:
                return new DetectionProto();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
