package app.component.registry;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ObjectEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Encodes objects into a byte array using a {@link ProtobufWriter}.
 */
public final class ByteEncoderRegistry {

    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder globalEncoder;

    /**
     * Constructs a new instance of {@link ByteEncoderRegistry}.
     *
     * @param objEncoders The map of all the object encoders to be used.
     * @param valuesEncoders The map of all the value encoders to be used.
     * @param configurator The object encoder passed on to the writer.
     */
    public ByteEncoderRegistry(
            Map objEncoders,
            Map valuesEncoders,
            ObjectEncoder configurator) {
        // The maps are kept by reference, so later changes to them affect later encode calls.
        this.objectEncoders = objEncoders;
        this.valueEncoders = valuesEncoders;
        globalEncoder = configurator;
    }

    @NonNull
    public final byte[] encode(@NonNull Object obj) {
        // Each call gets a new stream and writer, so calls share no buffered bytes.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            new ProtobufWriter(byteArrayOutputStream, objectEncoders, valueEncoders, globalEncoder).encode(obj);
        } catch (IOException ignore) {
            // ignored; whatever was written so far is returned
        }
        // After an IOException this is empty if the failure came before the first byte was
        // written.
        return byteArrayOutputStream.toByteArray();
    }
}
