/*
 * Message type with one shared default instance, which is registered with GeneratedMessageBase
 * when the class loads. dynamicMethod answers the base's numbered requests with an initialization
 * flag, message info, a fresh instance, a builder or the default instance.
 */
package app.barcode.result;

public final class ProtoMessage extends GeneratedMessageBase
        implements MessageLiteOrBuilder {

    /**
     * This must be assigned before the static block below registers it, and textual order
     * guarantees that.
     */
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Subtracting 1 turns 1-based request numbers into case labels: 1 gives byte 1 (always
        // initialized), 3 gives message info, 4 a new instance, 5 a builder, and 6 the default; 2
        // and any other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = {"", "", FieldType.SCALAR, "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new ProtoMessage();

            case 4:
                // The builder is seeded with the shared default instance.
                return new MessageBuilder2(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
    public int bitField0;
    public int bitField1;
    public boolean flag;
    public int memoizedIsInitialized = -1;
    public ParserHolder parserHolder;
    public MemoStore memoStore;
    public ExtensionMeta extensionMeta;
    public EnumStore enumStore;
    public SchemaType schemaType;
    public FieldSet fieldSet;
    public ConfigProto configProto;
    public FieldInfo fieldInfo1;
    public FieldInfo fieldInfo2;
    public FieldInfo fieldInfo3;
    public DetectionProto detectionProto;

}
