package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * RecordTable table, provides access methods
 * for reading record fields.
 *
 * These methods read data directly from the
 * underlying ByteBuffer.
 *
 */
public final class RecordTable extends Table
{
    /**
     * Gets the length of the vector in field 4
     *
     * @return the vector length
     */
public int getInt4() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }

   /**
     * Gets the length of the vector in field 6
     *
     * @return the vector length
     */
public int getInt6() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }

   /**
     * Adds field 5: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt5(final FlatBufferBuilder buffer, final int value) { buffer.addInt(5, value, 0); }

    /**
     * Gets field 12: i64
     *
     * @return the field value
     */
public long getLong12() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

    /**
     * Gets the length of the vector in field 8
     *
     * @return the vector length
     */
public int getInt8() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }

    /**
     * Gets the length of the vector in field 10
     *
     * @return the vector length
     */
public int getInt10() { int o = __offset(10); return o != 0 ? __vector_len(o) : 0; }

    /**
     * Gets field 14: string
     *
     * @return the field value
     */
public String getString14() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }

    /**
     * Finish and end the current object
     * 
     * @param buffer the buffer builder
     * @return the object offset
     */
public static int endObject( final FlatBufferBuilder buffer){ return buffer.endTable(); }

   /**
     * Creates a full record
     * 
     * @param buffer the buffer builder
     * @param one field one
     * @param two field two
     * @param three field three
     * @param four field four
     * @param five field five
     * @param six field six
     * @return the object offset
     */
public static int createRecord( final FlatBufferBuilder buffer, final int one, final int two, final int three, final int four, final long five, final int six) {
        // Six slots hold ids 0 to 5. Parameter n goes to field n - 1: one goes to 0, four to 3,
        // five (the long) to 4 and six to 5. The 8-byte field is added before the 4-byte ones.
        buffer.startTable(6);
        addLong4(buffer, five);
        addInt5(buffer, six);
        addInt3(buffer, four);
        addInt2(buffer, three);
        addInt1(buffer, two);
        addInt0(buffer, one);
        return endObject(buffer);
    }

    /**
     * Adds field 0: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt0(final FlatBufferBuilder buffer, final int value) { buffer.addInt(0, value, 0); }

    /**
     * Adds field 4: i64
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addLong4(final FlatBufferBuilder buffer, final long value) { buffer.addLong(4, value, 0L); }

    /**
     * Adds field 2: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt2(final FlatBufferBuilder buffer, final int value) { buffer.addInt(2, value, 0); }

    /**
     * Adds field 3: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt3(final FlatBufferBuilder buffer, final int value) { buffer.addInt(3, value, 0); }

    /**
     * Creates a float vector with given array
     *
     * @param buffer the buffer builder
     * @param data the array data
     * @return the vector offset
     */
public static int createFloatListVector(final FlatBufferBuilder buffer, final float[] data) {
        buffer.startVector(4, data.length, 4);
        // Floats are pushed last to first, as in the int vectors, so data[0] is read back at index
        // 0. An empty array gives a zero-length vector.
        for (int i = data.length - 1; i >= 0; i--) buffer.putFloat(data[i]);
        return buffer.endVector();
    }

    /**
     * Adds field 1: i32
     *
     * @param buffer the buffer builder
     * @param value the field value
     */
public static void addInt1(final FlatBufferBuilder buffer, final int value) { buffer.addInt(1, value, 0); }

    /**
     * Creates a float vector with given array
     *
     * @param buffer the buffer builder
     * @param data the array data
     * @return the vector offset
     */
public static int createFloatVector(final FlatBufferBuilder buffer, final float[] data) {
        buffer.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) buffer.putFloat(data[i]);
        return buffer.endVector();
    }

    /**
     * Creates a float vector with given array
     *
     * @param buffer the buffer builder
     * @param data the array data
     * @return the vector offset
     */
public static int createFloatVector2( final FlatBufferBuilder buffer, final float[] data) {
        buffer.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) buffer.putFloat(data[i]);
        return buffer.endVector();
    }

    /**
     * Creates a float vector with given array
     *
     * @param buffer the buffer builder
     * @param data the array data
     * @return the vector offset
     */
public static int createFloatVector3( final FlatBufferBuilder buffer, final float[] data) {
        buffer.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) buffer.putFloat(data[i]);
        return buffer.endVector();
    }

    /**
     * Gets field 4: f32 (vector)
     *
     * @param indexOffset the element index
     * @return the field value
     */
public float getFloat4(final int indexOffset) { int o = __offset(4); return o != 0 ? bb.getFloat(__vector(o) + indexOffset * 4) : 0.0f; }

    /**
     * Gets field 6: f32 (vector)
     *
     * @param indexOffset the element index
     * @return the field value
     */
    public float getFloat6(final int indexOffset) { int o = __offset(6); return o != 0 ? bb.getFloat(__vector(o) + indexOffset * 4) : 0.0f; }

    /**
     * Gets field 8: f32 (vector)
     *
     * @param indexOffset the element index
     * @return the field value
     */
    public float getFloat8(final int indexOffset) { int o = __offset(8); return o != 0 ? bb.getFloat(__vector(o) + indexOffset * 4) : 0.0f; }

    /**
     * Gets field 10: f32 (vector)
     *
     * @param indexOffset the element index
     * @return the field value
     */
    public float getFloat10(final int indexOffset) { int o = __offset(10); return o != 0 ? bb.getFloat(__vector(o) + indexOffset * 4) : 0.0f; }

    /**
     * The offset is not checked here; init can be called again to point the same handle at another
     * table.
     */
    public RecordTable init(final int offset, final ByteBuffer buffer)
    {
        // Every getter adds position to the field offset, as getLong12 does with o + position, so
        // this must be the table's absolute start in the buffer.
        bb_pos = offset;

        this.bb = buffer;
        return this;
    }

    public static RecordTable getRootAsRecordTable(ByteBuffer buffer)
    {
        // A new handle is allocated on every call; use assign to reuse an existing one.
        return assign(buffer, new RecordTable());
    }

    /**
     * Returns the same handle it was given, now bound to this buffer's root table.
     */
    public static RecordTable assign(ByteBuffer buffer, RecordTable handle)
    {
        // This changes the byte order of the caller's buffer and leaves it that way. It must
        // happen before the root offset is read, so that offset is decoded little-endian too.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The first 4 bytes at the buffer's current position hold the root table's offset,
        // relative to that position. Example: with position 8 and a stored value of 16, the table
        // starts at 24. getInt(index) is an absolute read, so the buffer's position stays
        // unchanged.
        return handle.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }

}
