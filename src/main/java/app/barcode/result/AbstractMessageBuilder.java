/*
 * Gives typed message builders a final mergeFrom(Recorder) that accepts only instances of the
 * builder's default-instance class and hands them to the subclass's mergeFrom(MessageLite).
 */
package app.barcode.result;

public abstract class AbstractMessageBuilder<MessageType extends MessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements LiteBuilder {
    @Override
    public final LiteBuilder mergeFrom(Recorder recorder) {
        // The check uses the default instance's runtime class, so subclasses of it also pass,
        // while null fails isInstance and reaches the throw.
        if (getDefaultInstanceForType().getClass().isInstance(recorder)) {
            mergeFrom((MessageLite) recorder);
            return this;
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

    public abstract AbstractMessageBuilder mergeFrom(MessageLite messageLite);
}
