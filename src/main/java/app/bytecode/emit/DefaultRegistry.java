/*
 * Encodes a six-slot FlatBuffers table through writeMessage, plus an int vector helper. Every
 * field helper assumes a table is already open on the builder, and finish closes it and returns
 * its offset.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class DefaultRegistry extends Table {
    public static void writeVarintField(FlatBufferBuilder buffer, int value) {
        buffer.addInt(0, value, 0);
    }
    
    public static void writeFixed64Field(FlatBufferBuilder buffer, int value) {
        buffer.addInt(1, value, 0);
    
    }
    
    public static void writeLengthByteField(FlatBufferBuilder buffer, byte value) {
        buffer.addByte(2, value, 0);
    }
    
    public static void writeGroupField(FlatBufferBuilder buffer, int value) {
        buffer.addInt(3, value, 0);
    }
    
    public static void writeEndGroupField(FlatBufferBuilder buffer, int value) {
        // Slot 4 holds an offset, so the value must come from an object already finished in this
        // builder. A value of 0 is treated as absent.
        buffer.addOffset(4, value, 0);
    }
    
    public static void writeFixed32Field(FlatBufferBuilder buffer, int value) {
        buffer.addInt(5, value, 0);
    }
    
    public static int finish(FlatBufferBuilder buffer){
        return buffer.endTable();
    }
    
    /**
     * Parameters map to slots as follows: uint32Value to 5, fixed32Value to 4, mixedSignedValue to
     * 3, fixed64Value to 1, intValue to 0, and signedByteValue to 2. The byte is written last,
     * after the int-sized fields.
     */
    public static int writeMessage(FlatBufferBuilder buffer, int intValue, int fixed64Value, byte signedByteValue, int mixedSignedValue, int fixed32Value, int uint32Value){
        buffer.startTable(6);
        writeFixed32Field(buffer, uint32Value);
        writeEndGroupField(buffer, fixed32Value);
        writeGroupField(buffer, mixedSignedValue);
        writeFixed64Field(buffer, fixed64Value);
        writeVarintField(buffer, intValue);
        writeLengthByteField(buffer, signedByteValue);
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
}
