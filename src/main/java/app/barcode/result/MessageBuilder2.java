/*
 * Copy-on-write builder for GeneratedMessageBase messages. It keeps a mutable working instance,
 * merges other messages into it, and buildPartial freezes and returns that same object. After a
 * build, the next merge first copies the frozen instance into a fresh one, so a message already
 * handed out does not change. Operation code 4 of dynamicMethod yields a new message and code 5 a
 * new builder, matching the message classes' switches.
 */
package app.barcode.result;

public class MessageBuilder2<MessageType extends GeneratedMessageBase<MessageType, BuilderType>, BuilderType extends MessageBuilder2<MessageType, BuilderType>> extends AbstractMessageBuilder<MessageType, BuilderType> {
    public final GeneratedMessageBase defaultInstance;
    public GeneratedMessageBase instance;
    public boolean isBuilt;

    // Merges src into dest field by field.
    public static final void copy(GeneratedMessageBase dest, GeneratedMessageBase src) {
        GeneratedMessageBase.mergeMessage(dest, src);
    }

    public MessageBuilder2(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Code 4 reaches case 3 of the message switch, which gives a new empty message rather than
        // the shared default, so later merges write into that new object.
        this.instance = (GeneratedMessageBase) defaultInstance.dynamicMethod(4, (Object) null, (Object) null);
        this.isBuilt = false;
    }

    public void copyOnWrite() {
        // Makes a new message, merges the current one into it, then swaps it in; the old instance,
        // which buildPartial may already have returned, is left unchanged.
        GeneratedMessageBase newInstance = (GeneratedMessageBase) this.instance.dynamicMethod(4, (Object) null, (Object) null);
        copy(newInstance, this.instance);
        this.instance = newInstance;
    }

    @Override
    public final boolean isInitialized() {
        return GeneratedMessageBase.isInitialized(this.instance, false);
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(MessageLite message) {
        this.mergeFrom((GeneratedMessageBase) message);
        return this;
    }

    public final MessageBuilder2 mergeFrom(GeneratedMessageBase message) {
        // If buildPartial has frozen the working instance, detach from it before writing so the
        // message already returned keeps its contents.
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        copy(this.instance, message);
        return this;
    }

    @Override
    public final Recorder getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final MessageType build() {
        // buildPartial freezes the instance first, so even when the check fails and this throws,
        // isBuilt stays true and the next merge works on a copy.
        MessageType result = this.buildPartial();
        if (!result.isInitialized()) {
            throw new IllegalStateException("Message was missing required fields.");
        } else {
            return result;
        }
    }

    @Override
    public MessageType buildPartial() {
        // Repeated calls return the same object without freezing it again.
        if (this.isBuilt) {
            return (MessageType) this.instance;
        } else {
            GeneratedMessageBase message = this.instance;
            message.makeImmutable();
            this.isBuilt = true;
            return (MessageType) this.instance;
        }
    }

    @Override
    public final MessageBuilder2 clone() {
        // Code 5 asks for a new builder. Merging buildPartial's result also freezes this builder's
        // instance, so this builder's next merge will copy first.
        MessageBuilder2 builder = (MessageBuilder2) this.defaultInstance.dynamicMethod(5, (Object) null, (Object) null);
        builder.mergeFrom(this.buildPartial());
        return builder;
    }
}
