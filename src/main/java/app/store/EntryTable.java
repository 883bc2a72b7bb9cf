/*
 * Reads one FlatBuffers table in place from its ByteBuffer. Field slots 4 to 14 hold a name
 * string, an int vector, an int, a short, a vector of child tables and a long. Each getter returns
 * null or zero when its field is absent, and __init must bind the table's position before any
 * getter is used.
 */
package app.store;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class EntryTable extends Table {

    public final String getName() {
        int offset = __offset(4);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public final int getIndexAt(int j) {
        int offset = __offset(6);
        // Element j sits at the vector start plus j times 4 bytes; j must be below getIndex(),
        // which returns the vector's length.
        return offset != 0 ? bb.getInt(__vector(offset) + j * 4) : 0;
    }

    public final int getIndex() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }

    public final int getCount() { int o = __offset(12); return o != 0 ? __vector_len(o) : 0; }

    public final int getSize() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

    public final short getFlags() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }

    public final long getIntAt() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

    public final BufferTable getEntry(int j) {
        BufferTable obj = new BufferTable();
        int o = __offset(12);
        if (o != 0) {
            // Vector slots hold offsets, resolved through __indirect(); each call builds a new
            // BufferTable.
            obj.init(__indirect(__vector(o) + j * 4), bb);
            return obj;
        }
        return null;
    }

    public final EntryTable __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
        return this;
    }
}
