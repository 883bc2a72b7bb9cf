package app.bytecode.emit;

import lib.serial.buffer.BufferSource;
import lib.serial.buffer.Table;

public final class AppInfo extends Table {
	public static void writeVarintField(BufferSource buffer, int value) {
        buffer.writeScalar(0, value, 0);
    }
    
    public static void writeFixed64Field(BufferSource buffer, int value) {
        buffer.writeScalar(1, value, 0);
    
    }
    
    public static int finish(BufferSource buffer){
        return buffer.end();
    }
    
    /**
     * uintValue lands in slot 1 and intValue in slot 0, with slot 1 written first; the count 2
     * matches these two slots.
     */
    public static int writeMessage(BufferSource buffer, int intValue, int uintValue){
        buffer.begin(2);
        writeFixed64Field(buffer, uintValue);
        writeVarintField(buffer, intValue);
        int table = finish(buffer);
        return table;
        
    }
    
    /**
     * A null array throws at length before anything is written; an empty array still opens and
     * closes an array.
     */
    public static int writeIntArray(BufferSource buffer, int[] intValues) {
        buffer.beginArray(4, intValues.length, 4);
        // elements are written back to front
        for (int i = intValues.length - 1; i >= 0; i--) {
            buffer.writeElement(intValues[i]);
        }
        return buffer.endArray();
    }
    
    /**
     * Makes exactly the same buffer calls as writeIntArray.
     */
    public static int writeFixed32Array(BufferSource buffer, int[] intValues) {
        buffer.beginArray(4, intValues.length, 4);
        // elements are written back to front
        for (int i = intValues.length - 1; i >= 0; i--) {
            buffer.writeElement(intValues[i]);
        }
        return buffer.endArray();
    }
}
