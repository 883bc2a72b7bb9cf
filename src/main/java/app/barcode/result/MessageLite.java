package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

/**
 * Base of every message: its encoded form and the builders made from it.
 */
public abstract class MessageLite<MessageType extends MessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements Recorder {

    public abstract void writeTo(RecordWriter writer);

    public abstract LiteBuilder newBuilderForType();

    public final byte[] toByteArray() {
        RecordWriter writer = new RecordWriter();
        writeTo(writer);
        return writer.toByteArray();
    }

    public final zzdf toByteString() {
        byte[] bytes = toByteArray();
        return zzdf.zzr(bytes, 0, bytes.length);
    }

    public final LiteBuilder toBuilder() {
        LiteBuilder builder = newBuilderForType();
        builder.mergeFrom(this);
        return builder;
    }

    public int getSerializedSize() {
        return toByteArray().length;
    }

    @Override
    public final zzdb getRecord() {
        return toByteString().zzq();
    }

    @Override
    public final LiteBuilder getKeys() {
        return newBuilderForType();
    }

    @Override
    public final LiteBuilder getValues() {
        return toBuilder();
    }

    @Override
    public final int getCount() {
        return getSerializedSize();
    }

    @Override
    public final void record(RecordWriter writer) {
        writeTo(writer);
    }
}
