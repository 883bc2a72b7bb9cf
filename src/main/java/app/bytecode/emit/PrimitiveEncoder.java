/*
 * Builds a five-slot FlatBuffers table with plain ints in slots 0 and 3 and offsets in slots 1, 2
 * and 4. encode sets the slots from o back to s, then size closes the table and returns its
 * offset.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class PrimitiveEncoder extends Table {
    
    public static void encodeTag(FlatBufferBuilder buf, int base) {
        // A value of 0 equals the default and is skipped unless the builder forces defaults.
        buf.addInt(0, base, 0);
    }
    
    public static void encodeLength(FlatBufferBuilder buf, int source) {
        // The object this offset refers to must be built before startTable, since objects cannot
        // be nested while the table is open.
        buf.addOffset(1, source, 0);
    }
    
    public static void encodeIndex(FlatBufferBuilder buf, int index) {
        buf.addOffset(2, index, 0);
    }
    
    public static void encodeKind(FlatBufferBuilder buf, int scale) {
        buf.addInt(3, scale, 0);
    }
    
    public static void encodeFlags(FlatBufferBuilder buf, int mask) {
        buf.addOffset(4, mask, 0);
    }
    
    public static int size(FlatBufferBuilder source) {
        return source.endTable();
    }

    // fields are added from the last slot to the first
    public static int encode(FlatBufferBuilder buf, int s, int p, int m, int r, int o) {
        buf.startTable(5);
        encodeFlags(buf, o);
        encodeKind(buf, r);
        encodeIndex(buf, m);
        encodeLength(buf, p);
        encodeTag(buf, s);
        return size(buf);
    }
    
}
