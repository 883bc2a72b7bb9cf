package app.barcode.result;

/**
 * Message that ScanResult2 holds and extends (ScanResult2.messageInfo). The tree holds none of its fields (the schema strings are
 * hidden), so it writes nothing and skips every field it reads.
 */
public final class DetectorOptions extends GeneratedMessageBase implements ConfigSource {
    public static final DetectorOptions DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DetectorOptions();
        registerDefaultInstance(DetectorOptions.class, DEFAULT_INSTANCE);
    }

    public static DetectorOptions create() {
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
                return new DetectorOptions();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
