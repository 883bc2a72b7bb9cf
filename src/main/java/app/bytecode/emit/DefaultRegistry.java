package app.bytecode.emit;

import lib.serial.buffer.BufferSource;
import lib.serial.buffer.Table;

public final class DefaultRegistry extends Table {
    public static void writeVarintField(BufferSource buffer, int value) {
        buffer.writeScalar(0, value, 0);
    }
    
    public static void writeFixed64Field(BufferSource buffer, int value) {
        buffer.writeScalar(1, value, 0);
    
    }
    
    public static void writeLengthByteField(BufferSource buffer, byte value) {
        buffer.writeByteField(2, value, 0);
    }
    
    public static void writeGroupField(BufferSource buffer, int value) {
        buffer.writeScalar(3, value, 0);
    }
    
    public static void writeEndGroupField(BufferSource buffer, int value) {
        buffer.writeField(4, value, 0);
    }
    
    public static void writeFixed32Field(BufferSource buffer, int value) {
        buffer.writeScalar(5, value, 0);
    }
    
    public static int finish(BufferSource buffer){
        return buffer.end();
    }
    
    /**
     * Parameters land in slots by name, not by position: intValue 0, fixed64Value 1,
     * signedByteValue 2, mixedSignedValue 3, fixed32Value 4, uint32Value 5.
     */
    public static int writeMessage(BufferSource buffer, int intValue, int fixed64Value, byte signedByteValue, int mixedSignedValue, int fixed32Value, int uint32Value){
        // Six slots, 0 to 5; the byte slot 2 is written after all the others.
        buffer.begin(6);
        writeFixed32Field(buffer, uint32Value);
        writeEndGroupField(buffer, fixed32Value);
        writeGroupField(buffer, mixedSignedValue);
        writeFixed64Field(buffer, fixed64Value);
        writeVarintField(buffer, intValue);
        writeLengthByteField(buffer, signedByteValue);
        int table = finish(buffer);
        return table;
    }
    
    /**
     * A null array throws at length before beginArray; an empty one still yields a beginArray and
     * endArray pair.
     */
    public static int writeIntArray(BufferSource buffer, int[] intValues) {
        buffer.beginArray(4, intValues.length, 4);
        // elements are written back to front
        for (int i = intValues.length - 1; i >= 0; i--) {
            buffer.writeElement(intValues[i]);
        }
        return buffer.endArray();
    }
}
