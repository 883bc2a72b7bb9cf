package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Record table builder - provides methods
 * for writing record values into buffer sources.
 * <p>
 * All methods are static and operate on FlatBufferBuilder instances.
 */
public final class RecordWriter extends Table
{
   /**
     * Adds field 20: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt20(final FlatBufferBuilder buffer, final int value) { buffer.addInt(20, value, 0); }

   /**
     * Adds field 9: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt9(final FlatBufferBuilder buffer, final int value) { buffer.addInt(9, value, 0); }

   /**
     * Adds field 23: byte
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addByte23(final FlatBufferBuilder buffer, final byte value) { buffer.addByte(23, value, 0); }

   /**
     * Adds field 21: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt21(final FlatBufferBuilder buffer, final int value) { buffer.addInt(21, value, 0); }

   /**
     * Adds field 4: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt4(final FlatBufferBuilder buffer, final int value) { buffer.addInt(4, value, 0); }

   /**
     * Adds field 18: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt18(final FlatBufferBuilder buffer, final int value) { buffer.addInt(18, value, 0); }

   /**
     * Adds field 22: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt22(final FlatBufferBuilder buffer, final int value) { buffer.addInt(22, value, 0); }

   /**
     * Adds field 10: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt10(final FlatBufferBuilder buffer, final int value) { buffer.addInt(10, value, 0); }

   /**
     * Adds field 8: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt8(final FlatBufferBuilder buffer, final int value) { buffer.addInt(8, value, 0); }

   /**
     * Adds field 12: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt12(final FlatBufferBuilder buffer, final int value) { buffer.addInt(12, value, 0); }

   /**
     * Adds field 13: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt13(final FlatBufferBuilder buffer, final int value) { buffer.addInt(13, value, 0); }

   /**
     * Adds field 11: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt11(final FlatBufferBuilder buffer, final int value) { buffer.addInt(11, value, 0); }

   /**
     * Adds field 2: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt2(final FlatBufferBuilder buffer, final int value) { buffer.addInt(2, value, 0); }

   /**
     * Adds field 27: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt27(final FlatBufferBuilder buffer, final int value) { buffer.addInt(27, value, 0); }

   /**
     * Adds field 16: byte
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addByte16(final FlatBufferBuilder buffer, final byte value) { buffer.addByte(16, value, 0); }

   /**
     * Adds field 28: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt28(final FlatBufferBuilder buffer, final int value) { buffer.addInt(28, value, 0); }

   /**
     * Adds field 25: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt25(final FlatBufferBuilder buffer, final int value) { buffer.addInt(25, value, 0); }

   /**
     * Adds field 6: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt6(final FlatBufferBuilder buffer, final int value) { buffer.addInt(6, value, 0); }

   /**
     * Adds field 0: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt0(final FlatBufferBuilder buffer, final int value) { buffer.addInt(0, value, 0); }

   /**
     * Adds field 1: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt1(final FlatBufferBuilder buffer, final int value) { buffer.addInt(1, value, 0); }

   /**
     * Adds field 19: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt19(final FlatBufferBuilder buffer, final int value) { buffer.addInt(19, value, 0); }

   /**
     * Adds field 14: byte
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addByte14(final FlatBufferBuilder buffer, final byte value) { buffer.addByte(14, value, 0); }

   /**
     * Adds field 3: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt3(final FlatBufferBuilder buffer, final int value) { buffer.addInt(3, value, 0); }

   /**
     * Adds field 5: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt5(final FlatBufferBuilder buffer, final int value) { buffer.addInt(5, value, 0); }

   /**
     * Adds field 15: byte
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addByte15(final FlatBufferBuilder buffer, final byte value) { buffer.addByte(15, value, 0); }

   /**
     * Adds field 24: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt24(final FlatBufferBuilder buffer, final int value) { buffer.addInt(24, value, 0); }

   /**
     * Adds field 17: byte
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addByte17(final FlatBufferBuilder buffer, final byte value) { buffer.addByte(17, value, 0); }

   /**
     * Adds field 26: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt26(final FlatBufferBuilder buffer, final int value) { buffer.addInt(26, value, 0); }

    /**
     * Finish and end the current table
     * 
     * @param buffer the buffer builder
     * @return the object offset
     */
public static int endObject( final FlatBufferBuilder buffer){ return buffer.endTable(); }

   /**
     * Creates a complete table with all fields.
     *
     * @param buffer the buffer builder
     * @param field0 field 0 value (i32)
     * @param field1 field 1 value (i32)
     * @param field2 field 2 value (i32)
     * @param field3 field 3 value (i32)
     * @param field4 field 4 value (i32)
     * @param field5 field 5 value (i32)
     * @param field6 field 6 value (i32)
     * @param field7 field 7 value (i32)
     * @param field8 field 8 value (i32)
     * @param field9 field 9 value (i32)
     * @param field10 field 10 value (i32)
     * @param field11 field 11 value (i32)
     * @param field12 field 12 value (i32)
     * @param field13 field 13 value (i32)
     * @param field14 field 14 value (byte)
     * @param field15 field 15 value (byte)
     * @param field16 field 16 value (byte)
     * @param field17 field 17 value (byte)
     * @param field18 field 18 value (i32)
     * @param field19 field 19 value (i32)
     * @param field20 field 20 value (i32)
     * @param field21 field 21 value (i32)
     * @param field22 field 22 value (i32)
     * @param field23 field 23 value (byte)
     * @param field24 field 24 value (i32)
     * @param field25 field 25 value (i32)
     * @param field26 field 26 value (i32)
     * @param field27 field 27 value (i32)
     * @param field28 field 28 value (i32)
     *
     * @return the object offset
     */
public static int createRecord(final FlatBufferBuilder buffer
, final int field0
, final int field1
, final int field2
, final int field3
, final int field4
, final int field5
, final int field6
, final int field7
, final int field8
, final int field9
, final int field10
, final int field11
, final int field12
, final int field13
, final byte field14
, final byte field15
, final byte field16
, final byte field17
, final int field18
, final int field19
, final int field20
, final int field21
, final int field22
, final byte field23
, final int field24
, final int field25
, final int field26
, final int field27
, final int field28
) {
        // The count 29 must cover every field id added below, 0 through 28; adding a field 29
        // would require raising it to 30.
        buffer.startTable(29);
 // All i32 fields are added first, from id 28 down, and the byte fields come last. Keep any new
 // 4-byte field in this first group and any new byte field in the second, so byte values never sit
 // between 4-byte values and cause padding gaps.
 addInt28(buffer, field28); 
 addInt27(buffer, field27); 
 addInt26(buffer, field26); 
 addInt25(buffer, field25); 
 addInt24(buffer, field24); 
 addInt22(buffer, field22); 
 addInt21(buffer, field21); 
 addInt20(buffer, field20); 
 addInt19(buffer, field19); 
 addInt18(buffer, field18); 
 addInt13(buffer, field13); 
 addInt12(buffer, field12); 
 addInt11(buffer, field11); 
 addInt10(buffer, field10); 
 addInt9(buffer, field9); 
 addInt8(buffer, field8); 
 addInt7(buffer, field7); 
 addInt6(buffer, field6); 
 addInt5(buffer, field5); 
 addInt4(buffer, field4); 
 addInt3(buffer, field3); 
 addInt2(buffer, field2); 
 addInt1(buffer, field1); 
 addInt0(buffer, field0); 
 // Only ids 14, 15, 16, 17 and 23 are byte fields; each parameter's type must match the add method
 // used for its id, or the value is narrowed or rejected at compile time.
 addByte23(buffer, field23); 
 addByte17(buffer, field17); 
 addByte16(buffer, field16); 
 addByte15(buffer, field15); 
 addByte14(buffer, field14); 
        // After this call no more fields can be added to this record; keep the returned offset to
        // refer to the record from a parent table or vector.
        return endObject(buffer);
    }

    /**
     * Creates an integer vector with given array
     * 
     * @param buffer the buffer builder
     * @param data the array data
     * @return the vector offset
     */
public static int createIntVector(final FlatBufferBuilder buffer, final int[] data) {
        // Elements are 4 bytes each. An empty array still produces a zero-length vector, and a
        // null array throws NullPointerException at data.length.
        buffer.startVector(4, data.length, 4);
        // Elements are pushed last to first because the vector is built back to front, which
        // leaves data[0] at index 0 when read. Example: {7, 8, 9} is pushed as 9, 8, 7 and reads
        // back as 7, 8, 9.
        for (int i = data.length - 1; i >= 0; i--) buffer.putInt(data[i]);
        return buffer.endVector();
    }

    /**
     * Adds field 7: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt7(final FlatBufferBuilder buffer, final int value) { buffer.addInt(7, value, 0); }

   /**
     * Creates a vector of offsets with given array
     *
     * @param buffer the buffer builder
     * @param data the array data
     * @return the vector offset
     */
public static int createIntVector2(final FlatBufferBuilder buffer, final int[] data) {
        buffer.startVector(4, data.length, 4);
        // Unlike createIntVector, entries go through putOffset rather than putInt, so pass offsets
        // of objects already built in this buffer, not plain numbers. They are pushed in reverse
        // for the same reason, keeping data[0] first.
        for (int i = data.length - 1; i >= 0; i--) buffer.addOffset(data[i]);
        return buffer.endVector();
    }

   /**
     * Creates an integer vector with given array
     *
     * @param buffer the buffer builder
     * @param data the array data
     * @return the vector offset
     */
public static int createIntVector3(final FlatBufferBuilder buffer, final int[] data) {
        // Same layout and reverse push order as createIntVector: 4-byte elements, and data[0] ends
        // up at index 0.
        buffer.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) buffer.putInt(data[i]);
        return buffer.endVector();
    }

}
