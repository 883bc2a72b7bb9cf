/*
 * Writes FlatBuffers data by hand: one 28-slot table and int vectors. Callers must build every
 * offset-typed child (strings, vectors, sub-tables) before calling writeRecord, because a table
 * cannot be started while another object is open. The returned offsets are what a parent table or
 * finish consumes. The three vector methods behave identically.
 */
package store;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FieldWriter extends Table {

    // 按槽位写入一张 28 个字段的表, 返回表的偏移
    public static int writeRecord(
            FlatBufferBuilder builder,
            int field0,
            long field2,
            short field3,
            int field4,
            int field5,
            int field6,
            int field7,
            int field8,
            int field9,
            long field10,
            long field11,
            int field12,
            int field13,
            int field14,
            int field15,
            int field16,
            int field17,
            int field18,
            int field19,
            int field20,
            int field21,
            int field22,
            byte field23,
            int field24,
            int field25,
            int field26,
            int field27) {
        // Fields are added largest first, longs then 4-byte values then the short and the byte,
        // which keeps padding down. Each add whose value equals its default of 0 is skipped, so a
        // zero value reads back as the default.
        builder.startTable(28);
        builder.addLong(11, field11, 0L);
        builder.addLong(10, field10, 0L);
        builder.addLong(2, field2, 0L);
        builder.addOffset(27, field27, 0);
        builder.addOffset(26, field26, 0);
        builder.addOffset(25, field25, 0);
        builder.addOffset(24, field24, 0);
        builder.addOffset(22, field22, 0);
        builder.addOffset(21, field21, 0);
        builder.addOffset(20, field20, 0);
        builder.addOffset(19, field19, 0);
        builder.addOffset(18, field18, 0);
        builder.addInt(17, field17, 0);
        builder.addOffset(16, field16, 0);
        builder.addOffset(15, field15, 0);
        builder.addInt(14, field14, 0);
        builder.addOffset(13, field13, 0);
        builder.addOffset(12, field12, 0);
        builder.addOffset(9, field9, 0);
        builder.addInt(8, field8, 0);
        builder.addOffset(7, field7, 0);
        builder.addOffset(6, field6, 0);
        builder.addOffset(5, field5, 0);
        builder.addOffset(4, field4, 0);
        // Slot 1 is always given offset 0, which equals the default, so it is never stored and has
        // no parameter.
        builder.addOffset(1, 0, 0);
        builder.addOffset(0, field0, 0);
        builder.addShort(3, field3, 0);
        builder.addByte(23, field23, 0);
        return builder.endTable();
    }

    // 向量需逆序写入
    public static int writeIntVector(FlatBufferBuilder builder, int[] value) {
        // Element size 4 and alignment 4 fit a Java int; a null array throws on value.length, and
        // an empty one yields a zero-length vector.
        builder.startVector(4, value.length, 4);
        // The builder grows from the end toward the front, so pushing from the last index makes
        // the vector read in array order, e.g. {1,2,3} is added as 3,2,1 and read as 1,2,3.
        for (int i = value.length - 1; i >= 0; i--) {
            builder.addInt(value[i]);
        }
        return builder.endVector();
    }

    public static int writeIntList(FlatBufferBuilder builder, int[] value) {
        builder.startVector(4, value.length, 4);
        for (int i = value.length - 1; i >= 0; i--) {
            builder.addInt(value[i]);
        }
        return builder.endVector();
    }

    public static int writeIntArray(FlatBufferBuilder builder, int[] value) {
        builder.startVector(4, value.length, 4);
        for (int i = value.length - 1; i >= 0; i--) {
            builder.addInt(value[i]);
        }
        return builder.endVector();
    }
}
