/*
 * Serializes a three-slot FlatBuffers table on a caller-owned builder: writeMessage opens the
 * table, puts longs in slots 2 and 1 and an int in slot 0, then finish closes it and returns its
 * offset. writeLongArray builds a separate long vector, which must be done while no table is open.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ActionCallback extends Table {
    public static void writeVarintField(FlatBufferBuilder buffer, int value) {
        buffer.addInt(0, value, 0);
    }
    
    public static void writeFixed64Field(FlatBufferBuilder buffer, long value) {
        buffer.addLong(1, value, 0L);
    
    }
    
    public static void writeLengthField(FlatBufferBuilder buffer, long value) {
        buffer.addLong(2, value, 0L);
    }
    
    public static int finish(FlatBufferBuilder buffer){
        return buffer.endTable();
    }
    
    /**
     * The longs go before the int so the 8-byte values are laid down first. Any value equal to 0
     * is skipped by the builder and reads back as 0.
     */
    public static int writeMessage(FlatBufferBuilder buffer, int intValue, long fixed64Value, long tableValue){
        buffer.startTable(3);
        writeLengthField(buffer, tableValue);
        writeFixed64Field(buffer, fixed64Value);
        writeVarintField(buffer, intValue);
        int table = finish(buffer);
        return table;
    }
    
    public static int writeLongArray(FlatBufferBuilder buffer, long[] longValues) {
        // Each element is 8 bytes with 8-byte alignment, so {1, 2, 3} takes 24 bytes plus a 4-byte
        // count and reads back as 1, 2, 3.
        buffer.startVector(8, longValues.length, 8);
        // elements are written back to front
        for (int i = longValues.length - 1; i >= 0; i--) {
            buffer.addLong(longValues[i]);
        }
        return buffer.endVector();
    }
}
