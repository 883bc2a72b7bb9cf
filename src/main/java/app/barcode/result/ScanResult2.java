/*
 * Message class holding detector options, a text string and three repeated lists. Its static block
 * registers a default instance and builds a singular extension from DetectorOptions. dynamicMethod
 * dispatches on a 1-based op code: 1 reads the memoized init state, 3 builds message info, 4
 * creates a fresh instance, 5 a MessageBuilder2 on the default instance, and 6 returns the default
 * instance. Codes not listed, 2 included, overwrite the init state.
 */
package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;

public final class ScanResult2 extends GeneratedMessageBase
        implements MessageLiteOrBuilder {

    public DetectorOptions detectorOptions;
    public String text = "";
    public ProtoList primaryList = GeneratedMessageBase.emptyProtobufList();
    public ProtoList secondaryList = GeneratedMessageBase.emptyProtobufList();
    public ProtoList tertiaryList = GeneratedMessageBase.emptyProtobufList();

    public int bitField;
    public static final ScanResult2 DEFAULT_INSTANCE;
    /**
     * Starts at 2; any unlisted dynamicMethod op code sets it to 0 when the argument is null and
     * to 1 otherwise.
     */
    public byte memoizedInitState = 2;

    public static ScanResult2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    public static final GeneratedExtension messageInfo;

    public ScanResult2 sourceInstance;
    public SubMessage subMessage;

    @Override
    public final Object dynamicMethod(int i, Object o, Object o1) {
        // Subtracting 1 turns op code 1 into case 0, 3 into case 2, and so on.
        switch (i - 1) {
            case 0:
                return memoizedInitState;
            default:
                memoizedInitState = o == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] fields = {"", "", DataMessage.class, "", DataMessage.class, "", ImageProto.class, "", "", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                ScanResult2 maybeParse = new ScanResult2();
                return maybeParse;
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the register call, so it already exists when the
        // extension below takes it as two of its arguments.
        GeneratedMessageBase.registerDefaultInstance(ScanResult2.class, DEFAULT_INSTANCE = new ScanResult2());
        ScanResult2 defaultInstance = DEFAULT_INSTANCE;
        DetectorOptions detectorOptions = DetectorOptions.create();
        ScanResult2 instance = DEFAULT_INSTANCE;
        messageInfo = GeneratedMessageBase.newSingularGeneratedExtension(detectorOptions, defaultInstance, instance, null, 12208774, zzhf.zzk, ScanResult2.class);
    }

}
