/*
 * Reads a FlatBuffers table holding a name string and a vector of pair tables. Bind it with init
 * before reading; absent fields read as null or 0.
 */
package app.store;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/**
 * Table with a name in slot 0 and a vector of IntPairWriter tables in slot 1.
 */
public final class IndexRecord
        extends Table {

    public final IndexRecord init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    public final String getName() {
        int i = __offset(4);
        return i == 0 ? null : __string(i + this.bb_pos);
    }

    public final IntPairWriter getItem(int i) {
        IntPairWriter pair = new IntPairWriter();
        int i2 = __offset(6);
        if (i2 == 0) {
            return null;
        }
        // Entry i lies 4 bytes per element past the vector start, and __indirect resolves it; i is
        // not range-checked.
        pair.init(__indirect(__vector(i2) + i * 4), this.bb);
        return pair;
    }

    public final int getItemCount() {
        int i = __offset(6);
        if (i == 0) {
            return 0;
        }
        return __vector_len(i);
    }
}
