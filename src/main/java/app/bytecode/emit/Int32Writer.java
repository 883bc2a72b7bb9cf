package app.bytecode.emit;

import lib.serial.buffer.BufferSource;
import lib.serial.buffer.Table;

public final class Int32Writer extends Table {
    public static void writeVarintField(BufferSource buffer, int value) {
        buffer.writeField(0, value, 0);
    }
    
    public static void writeLengthField(BufferSource buffer, int value) {
        buffer.writeField(2, value, 0);
    }
    
    public static void writeFixed64Field(BufferSource buffer, int value) {
        buffer.writeField(1, value, 0);
    
    }
    
    public static void writeGroupField(BufferSource buffer, int value) {
        buffer.writeField(3, value, 0);
    }
    
    public static int finish(BufferSource buffer){
        return buffer.end();
    }
    
    /**
     * Writes slots 3, 2, 1, 0 in that order, so bytesValue lands in slot 3 and intValue in slot 0.
     */
    public static int writeMessage(BufferSource buffer, int intValue, int fixed64Value, int stringValue, int bytesValue){
        // The count 4 matches slots 0 to 3; a new field needs a new slot and a raised count.
        buffer.begin(4);
        writeGroupField(buffer, bytesValue);
        writeLengthField(buffer, stringValue);
        writeFixed64Field(buffer, fixed64Value);
        writeVarintField(buffer, intValue);
        int table = finish(buffer);
        return table;
        
    }
}
