/*
 * Writes a four-slot FlatBuffers table and returns its offset from endTable. Slot 0 is an offset
 * to an object built earlier, slots 1 and 2 are ints, and slot 3 is a byte.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ColumnTable extends Table {
    public static void writeVarintField(FlatBufferBuilder buffer, int value) {
        buffer.addOffset(0, value, 0);
    }
    
    public static void writeLengthField(FlatBufferBuilder buffer, int value) {
        buffer.addInt(2, value, 0);
    }
    
    public static void writeFixed64Field(FlatBufferBuilder buffer, int value) {
        buffer.addInt(1, value, 0);
    
    }
    
    public static void writeGroupByteField(FlatBufferBuilder buffer, byte value) {
        buffer.addByte(3, value, 0);
    }
    
    public static int finish(FlatBufferBuilder buffer){
        return buffer.endTable();
    }
    
    /**
     * The byte goes last so the 4-byte fields are laid down first. intValue must be an offset from
     * this same builder, created before startTable, because nesting throws.
     */
    public static int writeMessage(FlatBufferBuilder buffer, int intValue, int fixed64Value, int floatValue, byte byteValue){
        buffer.startTable(4);
        writeLengthField(buffer, floatValue);
        writeFixed64Field(buffer, fixed64Value);
        writeVarintField(buffer, intValue);
        writeGroupByteField(buffer, byteValue);
        int table = finish(buffer);
        return table;
        
    }
}
