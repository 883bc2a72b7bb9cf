package app.model.data.tables;

import lib.flat.buffers.BufferSource;
import lib.flat.buffers.Table;

public final class BoolWriter extends Table {
	public static int getOffset(BufferSource b) {
		return b.currentOffset();
	}

	public static int createTable(BufferSource b, int textOffset, int field1, boolean booleanField) {
		// Slot ids are 0 text offset, 1 byte, 2 bool. They must stay stable for readers.
		b.startTable(3);
		addByte(b, field1);
		addOffset(b, textOffset);
		addBool(b, booleanField);
		return getOffset(b);
	}

	public static void addOffset(BufferSource b, int offset) {
		b.addField(0, offset, 0);
	}

	public static void addBool(BufferSource b, boolean bool) {
		// The default is false.
		b.addBool(2, bool, false);
	}

	public static void addByte(BufferSource b, int value) {
		b.addField(1, value, 0);
	}
}
