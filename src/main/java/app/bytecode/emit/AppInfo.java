/*
 * Builds a two-slot FlatBuffers table holding ints in slots 0 and 1, and standalone int vectors,
 * all on a caller-owned FlatBufferBuilder. The field helpers are valid only between startTable and
 * endTable, which writeMessage supplies.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AppInfo extends Table {
	public static void writeVarintField(FlatBufferBuilder buffer, int value) {
        buffer.addInt(0, value, 0);
    }
    
    public static void writeFixed64Field(FlatBufferBuilder buffer, int value) {
        buffer.addInt(1, value, 0);
    
    }
    
    public static int finish(FlatBufferBuilder buffer){
        return buffer.endTable();
    }
    
    /**
     * uintValue lands in slot 1 and intValue in slot 0. A 0 in either is left out by the builder's
     * default check.
     */
    public static int writeMessage(FlatBufferBuilder buffer, int intValue, int uintValue){
        buffer.startTable(2);
        writeFixed64Field(buffer, uintValue);
        writeVarintField(buffer, intValue);
        int table = finish(buffer);
        return table;
        
    }
    
    public static int writeIntArray(FlatBufferBuilder buffer, int[] intValues) {
        buffer.startVector(4, intValues.length, 4);
        // elements are written back to front
        for (int i = intValues.length - 1; i >= 0; i--) {
            buffer.addInt(intValues[i]);
        }
        return buffer.endVector();
    }
    
    /**
     * Writes the same bytes as writeIntArray: for {5, 6} it adds 6 then 5, so readers see 5, 6
     * behind a 4-byte count.
     */
    public static int writeFixed32Array(FlatBufferBuilder buffer, int[] intValues) {
        buffer.startVector(4, intValues.length, 4);
        // elements are written back to front
        for (int i = intValues.length - 1; i >= 0; i--) {
            buffer.addInt(intValues[i]);
        }
        return buffer.endVector();
    }
}
