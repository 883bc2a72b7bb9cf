/*
 * Builds a two-slot FlatBuffers table holding an int in slot 1 and an offset in slot 0, which must
 * point to an object already written to the same builder.
 */
package app.model.data.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntWriter extends Table {
	public static int getOffset(FlatBufferBuilder b) {
		return b.offset();
	}

	public static int createTable(FlatBufferBuilder b, int textOffset, int field1) {
		b.startTable(2);
		addByte(b, field1);
		addOffset(b, textOffset);
		return b.endTable();
	}

	public static void addOffset(FlatBufferBuilder b, int offset) {
		b.addOffset(0, offset, 0);
	}

	public static void addByte(FlatBufferBuilder b, int value) {
		b.addInt(1, value, 0);
	}
}
