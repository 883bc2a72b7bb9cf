/*
 * Message type with one shared default instance, made and registered once when the class loads. A
 * single dispatch method answers numbered requests: it reads or sets a cached initialized flag,
 * builds the field description, and makes new instances or builders bound to the default.
 */
package app.barcode.result;

public final class DataMessage extends GeneratedMessageBase implements ConfigSource {
    public static final DataMessage DEFAULT_INSTANCE;

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set and registered before
        // getDefaultInstance can hand it out.
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;
        registerDefaultInstance(DataMessage.class, dataMessage);
    }
    public static DataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public int bitField0;
    public int level_;
    public ImageMetadata sizeInfo_;
    public DetectionConfig pageInfo_;
    public DetailRecord detail_;
    public int count_;
    /**
     * Starts at 2, a value dynamicMethod never writes; the set path later replaces it with 0 or 1.
     */
    public byte memoizedIsInitialized = 2;
    public int hashSeed_ = 17;
    public ProtoList items_ = emptyProtobufList();
    public ProtoList extras_ = emptyProtobufList();

    @Override
    public final Object dynamicMethod(int i, Object v, Object v2) {
        // Codes are shifted down by one, so i = 1 reads the flag and i = 3 builds the info; case 1
        // shares its body with default, so i = 2 and any code outside 1 to 6 store 0 when v is
        // null, else 1, and return null.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            default:
                memoizedIsInitialized = (v == null) ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", DataMessageLevel.INSTANCE, "", ItemRecord.class, "", "", "", "", "", ExtraRecord.class, ""});
            case 3:
                return new DataMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
