package app.component.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Writes objects in the protobuf wire format: each field takes the tag of its
 * {@link AppInitializer} property, nested objects are written by the encoder registered for their
 * class, and a class with none goes to the fallback encoder.
 */
public final class ProtobufWriter implements ObjectEncoderContext {

    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallback;
    public final StringValueEncoderContext valueContext = new StringValueEncoderContext(this);

    public ProtobufWriter(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallback) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    /** Writes the fields of the object with the encoder registered for its class. */
    public ProtobufWriter encode(@Nullable Object obj) throws IOException {
        if (obj == null) {
            return this;
        }
        ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
        (encoder != null ? encoder : fallback).encode(obj, this);
        return this;
    }

    public ProtobufWriter write(@NonNull FieldDescriptor field, @Nullable Object obj, boolean skipDefaults) throws IOException {
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence text = (CharSequence) obj;
            if (skipDefaults && text.length() == 0) {
                return this;
            }
            return write(field, text.toString().getBytes(StandardCharsets.UTF_8), false);
        }
        if (obj instanceof Collection) {
            for (Object element : (Collection) obj) {
                write(field, element, false);
            }
            return this;
        }
        if (obj instanceof Double) {
            return write(field, (double) (Double) obj, skipDefaults);
        }
        if (obj instanceof Float) {
            return write(field, (float) (Float) obj, skipDefaults);
        }
        if (obj instanceof Number) {
            return write(field, ((Number) obj).longValue(), skipDefaults);
        }
        if (obj instanceof Boolean) {
            return write(field, (Boolean) obj ? 1 : 0, skipDefaults);
        }
        if (obj instanceof byte[]) {
            return write(field, (byte[]) obj, skipDefaults);
        }
        ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
        if (encoder != null) {
            ByteArrayOutputStream nested = new ByteArrayOutputStream();
            encoder.encode(obj, new ProtobufWriter(nested, objectEncoders, valueEncoders, fallback));
            return write(field, nested.toByteArray(), false);
        }
        ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueContext.reset(field, skipDefaults);
            valueEncoder.encode(obj, valueContext);
            return this;
        }
        fallback.encode(obj, this);
        return this;
    }

    public ProtobufWriter write(@NonNull FieldDescriptor field, @Nullable byte[] bytes, boolean skipDefaults) throws IOException {
        if (bytes == null || (skipDefaults && bytes.length == 0)) {
            return this;
        }
        writeVarint((tagOf(field) << 3) | 2);
        writeVarint(bytes.length);
        output.write(bytes);
        return this;
    }

    public ProtobufWriter write(@NonNull FieldDescriptor field, int value, boolean skipDefaults) throws IOException {
        if (skipDefaults && value == 0) {
            return this;
        }
        AppInitializer protobuf = protobufOf(field);
        switch (protobuf.kind()) {
            case SIGNED:
                writeVarint((protobuf.value() << 3));
                writeVarint((value << 1) ^ (value >> 31));
                break;
            case FIXED:
                writeVarint((protobuf.value() << 3) | 5);
                output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                break;
            default:
                writeVarint((protobuf.value() << 3));
                writeVarint(value);
                break;
        }
        return this;
    }

    public ProtobufWriter write(@NonNull FieldDescriptor field, long value, boolean skipDefaults) throws IOException {
        if (skipDefaults && value == 0) {
            return this;
        }
        AppInitializer protobuf = protobufOf(field);
        switch (protobuf.kind()) {
            case SIGNED:
                writeVarint((protobuf.value() << 3));
                writeVarint((value << 1) ^ (value >> 63));
                break;
            case FIXED:
                writeVarint((protobuf.value() << 3) | 1);
                output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                break;
            default:
                writeVarint((protobuf.value() << 3));
                writeVarint(value);
                break;
        }
        return this;
    }

    public ProtobufWriter write(@NonNull FieldDescriptor field, double value, boolean skipDefaults) throws IOException {
        if (skipDefaults && value == 0) {
            return this;
        }
        writeVarint((tagOf(field) << 3) | 1);
        output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
        return this;
    }

    public ProtobufWriter write(@NonNull FieldDescriptor field, float value, boolean skipDefaults) throws IOException {
        if (skipDefaults && value == 0) {
            return this;
        }
        writeVarint((tagOf(field) << 3) | 5);
        output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
        return this;
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull String name, @Nullable Object obj) throws IOException {
        return write(FieldDescriptor.of(name), obj, true);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull String name, double value) throws IOException {
        return write(FieldDescriptor.of(name), value, true);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull String name, int value) throws IOException {
        return write(FieldDescriptor.of(name), value, true);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull String name, long value) throws IOException {
        return write(FieldDescriptor.of(name), value, true);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull String name, boolean value) throws IOException {
        return write(FieldDescriptor.of(name), value ? 1 : 0, true);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object obj) throws IOException {
        return write(field, obj, true);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, float value) throws IOException {
        return write(field, value, true);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, double value) throws IOException {
        return write(field, value, true);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, int value) throws IOException {
        return write(field, value, true);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, long value) throws IOException {
        return write(field, value, true);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, boolean value) throws IOException {
        return write(field, value ? 1 : 0, true);
    }

    @NonNull
    @Override
    public ObjectEncoderContext inline(@Nullable Object obj) throws IOException {
        return encode(obj);
    }

    @NonNull
    @Override
    public ObjectEncoderContext nested(@NonNull String name) {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    @NonNull
    @Override
    public ObjectEncoderContext nested(@NonNull FieldDescriptor field) {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    static AppInitializer protobufOf(FieldDescriptor field) {
        AppInitializer protobuf = field.getProperty(AppInitializer.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return protobuf;
    }

    static int tagOf(FieldDescriptor field) {
        return protobufOf(field).value();
    }

    public final void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            output.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        output.write((int) value);
    }
}
