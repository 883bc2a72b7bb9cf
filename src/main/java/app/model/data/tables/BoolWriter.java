/*
 * Builds a three-slot FlatBuffers table: createTable adds an int in slot 1, an offset in slot 0
 * and a boolean in slot 2, then returns the finished table's offset.
 */
package app.model.data.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class BoolWriter extends Table {
	public static int getOffset(FlatBufferBuilder b) {
		return b.offset();
	}

	public static int createTable(FlatBufferBuilder b, int textOffset, int field1, boolean booleanField) {
		b.startTable(3);
		addByte(b, field1);
		addOffset(b, textOffset);
		addBool(b, booleanField);
		return b.endTable();
	}

	public static void addOffset(FlatBufferBuilder b, int offset) {
		b.addOffset(0, offset, 0);
	}

	public static void addBool(FlatBufferBuilder b, boolean bool) {
		// False equals the default, so the builder omits the field unless it forces defaults.
		b.addBoolean(2, bool, false);
	}

	public static void addByte(FlatBufferBuilder b, int value) {
		b.addInt(1, value, 0);
	}
}
