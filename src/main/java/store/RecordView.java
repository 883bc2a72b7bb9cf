package store;

import java.nio.ByteBuffer;

public final class RecordView extends lib.flat.buffers.BufferTable {
    /**
     * Each element is a 4-byte reference, so element i sits at vectorStart + i * 4. i is not
     * checked against getInt().
     */
    public final String getStringElement(int i) {
        int o = fieldOffset(10);
        if (o != 0) {
            return readString(vectorStart(o) + (i * 4));
        }
        return null;
    }

    /**
     * Every getter returns null or 0 when fieldOffset reports the field as absent.
     */
    public final long getLong() {
        int o = fieldOffset(12);
        if (o != 0) {
            return buffer.getLong(o + offset);
        }
        return 0;
    }

    public final byte getByte() {
        int o = fieldOffset(14);
        return o != 0 ? buffer.get(o + offset) : 0;
    }

    public final String getString8() {
        int o = fieldOffset(8);
        if (o != 0) {
            return readString(o + offset);
        }
        return null;
    }

    public final String getString6() {
        int o = fieldOffset(6);
        if (o != 0) {
            return readString(o + offset);
        }
        return null;
    }

    /**
     * Repoints this view at the table at position i in byteBuffer, so one object can be reused
     * across records.
     */
    public final RecordView init(int i, ByteBuffer byteBuffer) {
        offset = i;
        buffer = byteBuffer;
        return this;
    }

    public final String getString4() {
        int o = fieldOffset(4);
        if (o != 0) {
            return readString(o + offset);
        }
        return null;
    }

    /**
     * Length of the same field-10 vector that getStringElement indexes.
     */
    public final int getInt() {
        int o = fieldOffset(10);
        if (o != 0) {
            return vectorLength(o);
        }
        return 0;
    }
}
