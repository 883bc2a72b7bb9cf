package app.store;

import java.nio.ByteBuffer;

import data.flat.base.FlatTable;

public final class EntryTable extends FlatTable {

    public final String getName() {
        // A field offset of 0 means the field is absent, and the getter returns null or 0.
        int offset = fieldOffset(4);
        return offset != 0 ? readString(offset + position) : null;
    }

    public final int getIndexAt(int j) {
        int offset = fieldOffset(6);
        // Elements are 4-byte ints: j = 3 reads vectorStart + 12. Nothing checks j against
        // getIndex().
        return offset != 0 ? buffer.getInt(vectorStart(offset) + j * 4) : 0;
    }

    /**
     * Returns the length of the field-6 vector, not an element.
     */
    public final int getIndex() { int o = fieldOffset(6); return o != 0 ? vectorLength(o) : 0; }

    public final int getCount() { int o = fieldOffset(12); return o != 0 ? vectorLength(o) : 0; }

    public final int getSize() { int o = fieldOffset(8); return o != 0 ? buffer.getInt(o + position) : 0; }

    public final short getFlags() { int o = fieldOffset(10); return o != 0 ? buffer.getShort(o + position) : 0; }

    public final long getIntAt() { int o = fieldOffset(14); return o != 0 ? buffer.getLong(o + position) : 0L; }

    public final BufferTable getEntry(int j) {
        BufferTable obj = new BufferTable();
        int o = fieldOffset(12);
        if (o != 0) {
            // Vector slots hold offsets, resolved through indirect(); each call builds a new
            // BufferTable.
            obj.__init(indirect(vectorStart(o) + j * 4), buffer);
            return obj;
        }
        return null;
    }

    /**
     * Rebinds this object to another table, so one instance can be reused.
     */
    public final EntryTable __init(int _i, ByteBuffer _bb) {
        position = _i;
        buffer = _bb;
        return this;
    }
}
