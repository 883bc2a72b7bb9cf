package lib.buffer.core;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The FlatBuffers builder the device probes write their records into.
 */
public class BufferSource extends FlatBufferBuilder {
}
