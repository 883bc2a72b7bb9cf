/*
 * Writes a four-slot FlatBuffers table in which every field is an offset to another object in the
 * same builder, such as a string or a vector, and returns the table's offset.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Int32Writer extends Table {
    public static void writeVarintField(FlatBufferBuilder buffer, int value) {
        buffer.addOffset(0, value, 0);
    }
    
    public static void writeLengthField(FlatBufferBuilder buffer, int value) {
        buffer.addOffset(2, value, 0);
    }
    
    public static void writeFixed64Field(FlatBufferBuilder buffer, int value) {
        buffer.addOffset(1, value, 0);
    
    }
    
    public static void writeGroupField(FlatBufferBuilder buffer, int value) {
        buffer.addOffset(3, value, 0);
    }
    
    public static int finish(FlatBufferBuilder buffer){
        return buffer.endTable();
    }
    
    /**
     * All four referenced objects must be created before startTable, because the builder throws
     * when a string or vector is started while a table is open. An offset of 0 leaves its slot
     * empty.
     */
    public static int writeMessage(FlatBufferBuilder buffer, int intValue, int fixed64Value, int stringValue, int bytesValue){
        buffer.startTable(4);
        writeGroupField(buffer, bytesValue);
        writeLengthField(buffer, stringValue);
        writeFixed64Field(buffer, fixed64Value);
        writeVarintField(buffer, intValue);
        int table = finish(buffer);
        return table;
        
    }
}
