/*
 * Reads a FlatBuffers table holding a name string in field slot 4 and an int in slot 6, returning
 * null or zero for absent fields once __init has bound its buffer position.
 */
package app.store;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class IndexTable extends Table {

    public final String getName() {
        int offset = __offset(4);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public final int getSize() {
        int offset = __offset(6);
        return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
    }

    /**
     * Rebinds position and bb and returns this for chaining.
     */
    public final IndexTable __init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }
}
