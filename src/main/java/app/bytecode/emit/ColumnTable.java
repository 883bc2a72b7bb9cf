package app.bytecode.emit;

import lib.serial.buffer.BufferSource;
import lib.serial.buffer.Table;

public final class ColumnTable extends Table {
    public static void writeVarintField(BufferSource buffer, int value) {
        buffer.writeField(0, value, 0);
    }
    
    public static void writeLengthField(BufferSource buffer, int value) {
        buffer.writeScalar(2, value, 0);
    }
    
    public static void writeFixed64Field(BufferSource buffer, int value) {
        buffer.writeScalar(1, value, 0);
    
    }
    
    /**
     * Only this field takes a byte, stored through writeByteField in slot 3.
     */
    public static void writeGroupByteField(BufferSource buffer, byte value) {
        buffer.writeByteField(3, value, 0);
    }
    
    public static int finish(BufferSource buffer){
        return buffer.end();
    }
    
    /**
     * floatValue lands in slot 2 through writeScalar; byte slot 3 is written last, after slots 2,
     * 1 and 0.
     */
    public static int writeMessage(BufferSource buffer, int intValue, int fixed64Value, int floatValue, byte byteValue){
        buffer.begin(4);
        writeLengthField(buffer, floatValue);
        writeFixed64Field(buffer, fixed64Value);
        writeVarintField(buffer, intValue);
        writeGroupByteField(buffer, byteValue);
        int table = finish(buffer);
        return table;
        
    }
}
