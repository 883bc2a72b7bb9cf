package app.store;

import java.nio.ByteBuffer;

import data.flat.base.FlatTable;

public final class IndexTable extends FlatTable {

    public final String getName() {
        // Field offset 0 means the name is absent, and null is returned.
        int offset = fieldOffset(4);
        return offset != 0 ? readString(offset + position) : null;
    }

    public final int getSize() {
        int offset = fieldOffset(6);
        return offset != 0 ? buffer.getInt(offset + position) : 0;
    }

    /**
     * Rebinds position and buffer and returns this for chaining.
     */
    public final IndexTable __init(int i, ByteBuffer byteBuffer) {
        position = i;
        buffer = byteBuffer;
        return this;
    }
}
