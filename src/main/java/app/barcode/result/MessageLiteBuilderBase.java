package app.barcode.result;

/**
 * Builder over a message's default instance, for builders that name no message type.
 */
public class MessageLiteBuilderBase extends MessageBuilder2 {
    public MessageLiteBuilderBase(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
