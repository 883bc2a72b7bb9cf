/*
 * Builds three-slot FlatBuffers tables and int vectors; createTable writes slot 2, slot 1, then
 * the offset in slot 0, and neither method may run while another table or vector is still open.
 */
package app.model.data.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableWriter extends Table {
	public static int getOffset(FlatBufferBuilder b) {
		return b.offset();
	}

	public static int createTable(FlatBufferBuilder b, int boolOffset, int field1, int field2) {
		b.startTable(3);
		addShort(b, field2);
		addByte(b, field1);
		addOffset(b, boolOffset);
		return b.endTable();
	}

	public static int createVector(FlatBufferBuilder builder, int[] data) {
		// Element size 4, count data.length, alignment 4; an empty array yields a zero-length
		// vector.
		builder.startVector(4, data.length, 4);
		// Elements are written back to front.
		for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
		return builder.endVector();
	}

	public static void addOffset(FlatBufferBuilder b, int offset) {
		b.addOffset(0, offset, 0);
	}

	public static void addShort(FlatBufferBuilder b, int s) {
		b.addInt(2, s, 0);
	}

	public static void addByte(FlatBufferBuilder b, int value) {
		b.addInt(1, value, 0);
	}
}
