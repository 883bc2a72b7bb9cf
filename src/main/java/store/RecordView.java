/*
 * Reads fields from a FlatBuffers table positioned by init, which must run before any getter.
 * Vtable offset maps to slot as (offset - 4) / 2, so 10 is slot 3, a string vector; an absent
 * field yields null or 0.
 */
package store;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class RecordView extends Table {
    public final String getStringElement(int i) {
        int o = __offset(10);
        if (o != 0) {
            // Each vector element is a 4-byte offset, so element i sits i*4 bytes past the vector
            // start, e.g. i=2 at +8.
            return __string(__vector(o) + (i * 4));
        }
        return null;
    }

    public final long getLong() {
        int o = __offset(12);
        if (o != 0) {
            return bb.getLong(o + bb_pos);
        }
        return 0;
    }

    public final byte getByte() {
        int o = __offset(14);
        return o != 0 ? bb.get(o + bb_pos) : 0;
    }

    public final String getString8() {
        int o = __offset(8);
        if (o != 0) {
            return __string(o + bb_pos);
        }
        return null;
    }

    public final String getString6() {
        int o = __offset(6);
        if (o != 0) {
            return __string(o + bb_pos);
        }
        return null;
    }

    public final RecordView init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    public final String getString4() {
        int o = __offset(4);
        if (o != 0) {
            return __string(o + bb_pos);
        }
        return null;
    }

    /**
     * Returns the length of the same slot-3 vector, the bound for getStringElement's index.
     */
    public final int getInt() {
        int o = __offset(10);
        if (o != 0) {
            return __vector_len(o);
        }
        return 0;
    }
}
