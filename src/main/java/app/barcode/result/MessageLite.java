package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

/**
 * Base of every message: its encoded form and the builders made from it.
 */
public abstract class MessageLite<MessageType extends MessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements Recorder {

    @Override
    public abstract void writeTo(RecordWriter writer);

    @Override
    public abstract LiteBuilder newBuilderForType();

    public final byte[] toByteArray() {
        RecordWriter writer = new RecordWriter();
        writeTo(writer);
        return writer.toByteArray();
    }

    @Override
    public final zzdf toByteString() {
        byte[] bytes = toByteArray();
        return zzdf.zzr(bytes, 0, bytes.length);
    }

    @Override
    public final LiteBuilder toBuilder() {
        LiteBuilder builder = newBuilderForType();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public int getSerializedSize() {
        return toByteArray().length;
    }
}
