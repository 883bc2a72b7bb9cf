package lib.buffers.builder;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

/**
 * The FlatBuffers builder DeviceUtil writes the device request's record into, under the names it calls.
 */
public class BufferSource extends FlatBufferBuilder {
    public BufferSource(int initialSize) {
        super(initialSize);
    }

    public int writeString(String value) {
        return createString(value);
    }

    /** Finishes the buffer with its root table. */
    public void write(int root) {
        finish(root);
    }

    /** The finished buffer, positioned at its first byte. */
    public ByteBuffer toByteBuffer() {
        return dataBuffer();
    }

    /** How many bytes the buffer holds. */
    public int length() {
        return offset();
    }
}
