/*
 * Adapts the Firebase value-encoder interface so that one value, whether string, number, boolean
 * or byte array, is written as a single field through a ProtobufWriter. The owner calls reset with
 * a field descriptor and skip flag before each field. Exactly one add call then forwards the value
 * with those settings. A second add before the next reset throws EncodingException. One instance
 * is reused across fields, so field, skipDefaults and encoded are state shared between reset and
 * the add methods.
 */
package app.component.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * A {@link ValueEncoderContext} which writes a single value through a {@link ProtobufWriter}.
 */
public final class StringValueEncoderContext implements ValueEncoderContext {

    public final ProtobufWriter writer;
    /**
     * Set by the first add after reset, so that a second value for the same field is refused.
     */
    public boolean encoded = false;
    public FieldDescriptor field;
    /**
     * Forwarded unchanged to every writer call made by the add methods.
     */
    public boolean skipDefaults = false;

    public StringValueEncoderContext(ProtobufWriter protobufWriter) {
        this.writer = protobufWriter;
    }

    /**
     * Must run before each field: clearing encoded lets the next add through, and the descriptor
     * and z decide where and how that value is written.
     */
    public final void reset(FieldDescriptor fieldDescriptor, boolean z) {
        this.encoded = false;
        this.field = fieldDescriptor;
        this.skipDefaults = z;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(@Nullable String str) throws IOException {
        ensureUnencoded();
        writer.write(field, str, skipDefaults);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        ensureUnencoded();
        // Booleans take the int write path, with true sent as 1 and false as 0.
        writer.write(field, z ? 1 : 0, skipDefaults);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        ensureUnencoded();
        writer.write(field, value, skipDefaults);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        ensureUnencoded();
        writer.write(field, value, skipDefaults);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        ensureUnencoded();
        writer.write(field, value, skipDefaults);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        ensureUnencoded();
        writer.write(field, value, skipDefaults);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(@NonNull byte[] bytes) throws IOException {
        ensureUnencoded();
        writer.write(field, bytes, skipDefaults);
        return this;
    }

    /**
     * Checks and sets the flag in one step, so the first call after reset passes and any later
     * call throws before the writer is touched.
     */
    public final void ensureUnencoded() {
        if (encoded) {
            throw new EncodingException("Cannot encode" + " a second value in the ValueEncoderContext");
        }
        encoded = true;
    }
}
