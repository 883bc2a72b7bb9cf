/*
 * Builds a two-slot FlatBuffers table: encode writes p as a plain int into slot 1 and s as an
 * offset into slot 0. It then closes the table through size and returns the table's offset.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CompactEncoder extends Table {
    
    public static void encodeTag(FlatBufferBuilder buf, int v) {
        buf.addOffset(0, v, 0);
    }
    
    public static void encodeLength(FlatBufferBuilder buf, int base) {
        buf.addInt(1, base, 0);
    }
    
    public static int size(FlatBufferBuilder source) {
        return source.endTable();
    }

    // fields are added from the last slot to the first
    public static int encode(FlatBufferBuilder buf, int s, int p) {
        buf.startTable(2);
        encodeLength(buf, p);
        encodeTag(buf, s);
        return size(buf);
    }
    
}
