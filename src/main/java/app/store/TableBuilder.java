/*
 * Writes FlatBuffers data. createTable fills a 29-slot table from its arguments and returns the
 * offset given by endTable. The vector helpers write int arrays back to front, because the builder
 * grows from the end of its buffer, so element 0 ends up first. Strings, vectors and child tables
 * passed in as offsets must be built before createTable is called.
 */
package app.store;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableBuilder extends Table {
    public static int createTable(FlatBufferBuilder builder, int field0, long field2, short field3, int field4, int field5, int field6, int field7, int field8, int field9, long field10, long field11, int field12, int field13, int field14, int field15, int field16, int field17, int field18, int field19, int field20, int field21, int field22, int field23, int field24, int field25, int field26, int field27, int field28) {
        // Slots 0 to 28 are the field ids used below.
        builder.startTable(29);

        // Fields go in widest first (8-byte longs, then 4-byte ints and offsets, then the short)
        // to limit alignment padding; by default a value equal to its 0 default is not stored.
        builder.addLong(11, field11, 0L);

        builder.addLong(10, field10, 0L);

        builder.addLong(2, field2, 0L);

        builder.addOffset(28, field28, 0);

        builder.addOffset(27, field27, 0);

        builder.addOffset(26, field26, 0);

        builder.addOffset(25, field25, 0);

        builder.addOffset(24, field24, 0);

        builder.addOffset(23, field23, 0);

        builder.addOffset(22, field22, 0);

        builder.addOffset(21, field21, 0);

        builder.addOffset(20, field20, 0);

        builder.addOffset(19, field19, 0);

        builder.addOffset(18, field18, 0);

        builder.addInt(17, field17, 0);

        builder.addInt(16, field16, 0);

        builder.addOffset(15, field15, 0);

        builder.addOffset(14, field14, 0);

        builder.addOffset(13, field13, 0);

        builder.addOffset(12, field12, 0);

        builder.addOffset(9, field9, 0);

        builder.addInt(8, field8, 0);

        builder.addOffset(7, field7, 0);

        builder.addOffset(6, field6, 0);

        builder.addOffset(5, field5, 0);

        builder.addOffset(4, field4, 0);

        // Slot 1 has no parameter; with default settings, passing its default 0 leaves the field
        // absent for readers.
        builder.addOffset(1, 0, 0);

        builder.addOffset(0, field0, 0);

        builder.addShort(3, field3, 0);

        return builder.endTable();
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] values) {
        // Reserves values.length elements of 4 bytes at 4-byte alignment; for example, 3 values
        // take 12 bytes plus a 4-byte length.
        builder.startVector(4, values.length, 4);
        for (int index = values.length - 1; index >= 0; index--) {
            builder.addInt(values[index]);
        }
        return builder.endVector();
    }

    public static int createOffsetVector(FlatBufferBuilder builder, int[] values) {
        builder.startVector(4, values.length, 4);
        for (int index = values.length - 1; index >= 0; index--) {
            // addOffset turns each value into an offset relative to its own position, so every
            // value must be an object already written to this builder.
            builder.addOffset(values[index]);
        }
        return builder.endVector();
    }

    public static int createVector(FlatBufferBuilder builder, int[] values) {
        builder.startVector(4, values.length, 4);
        for (int index = values.length - 1; index >= 0; index--) {
            builder.addOffset(values[index]);
        }
        return builder.endVector();
    }
}
