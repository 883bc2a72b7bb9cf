package app.store;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class IntPairWriter extends Table {

    /** Binds this reader to the pair table at i (IndexRecord's items). */
    public final IntPairWriter init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    /**
     * Writes a two-field table: slot 0 holds i and slot 1 holds n. A value equal to its default of
     * 0 is left out of the buffer and reads back as 0.
     */
    public static int write(FlatBufferBuilder builder, int i, int n) {
        builder.startTable(2);
        builder.addInt(1, n, 0);
        builder.addInt(0, i, 0);
        return builder.endTable();
    }
}
