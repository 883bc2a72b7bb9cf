package app.bytecode.emit;

import lib.serial.buffer.BufferSource;
import lib.serial.buffer.Table;

public final class ActionCallback extends Table {
    public static void writeVarintField(BufferSource buffer, int value) {
        buffer.writeScalar(0, value, 0);
    }
    
    public static void writeFixed64Field(BufferSource buffer, long value) {
        buffer.writeLongField(1, value, 0L);
    
    }
    
    public static void writeLengthField(BufferSource buffer, long value) {
        buffer.writeLongField(2, value, 0L);
    }
    
    public static int finish(BufferSource buffer){
        return buffer.end();
    }
    
    /**
     * tableValue goes to slot 2 and fixed64Value to slot 1, both as longs; only intValue in slot 0
     * is an int.
     */
    public static int writeMessage(BufferSource buffer, int intValue, long fixed64Value, long tableValue){
        buffer.begin(3);
        writeLengthField(buffer, tableValue);
        writeFixed64Field(buffer, fixed64Value);
        writeVarintField(buffer, intValue);
        int table = finish(buffer);
        return table;
    }
    
    /**
     * A null array throws at length before beginArray is reached; an empty array still gets a
     * beginArray and endArray pair.
     */
    public static int writeLongArray(BufferSource buffer, long[] longValues) {
        buffer.beginArray(8, longValues.length, 8);
        // elements are written back to front
        for (int i = longValues.length - 1; i >= 0; i--) {
            buffer.writeLongElement(longValues[i]);
        }
        return buffer.endArray();
    }
}
