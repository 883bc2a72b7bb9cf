package app.model.data.tables;

import lib.flat.buffers.BufferSource;
import lib.flat.buffers.Table;

public final class IntWriter extends Table {
	public static int getOffset(BufferSource b) {
		return b.currentOffset();
	}

	public static int createTable(BufferSource b, int textOffset, int field1) {
		// Two slots: text offset in 0, byte in 1.
		b.startTable(2);
		addByte(b, field1);
		addOffset(b, textOffset);
		return getOffset(b);
	}

	public static void addOffset(BufferSource b, int offset) {
		b.addField(0, offset, 0);
	}

	public static void addByte(BufferSource b, int value) {
		b.addField(1, value, 0);
	}
}
