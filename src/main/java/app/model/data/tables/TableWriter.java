package app.model.data.tables;

import lib.flat.buffers.BufferSource;
import lib.flat.buffers.Table;

public final class TableWriter extends Table {
	public static int getOffset(BufferSource b) {
		return b.currentOffset();
	}

	public static int createTable(BufferSource b, int boolOffset, int field1, int field2) {
		// Three slots: offset in 0, byte in 1, short in 2. These ids must match the reader's
		// slots; call order is independent.
		b.startTable(3);
		addShort(b, field2);
		addByte(b, field1);
		addOffset(b, boolOffset);
		return getOffset(b);
	}

	public static int createVector(BufferSource builder, int[] data) {
		// This reserves data.length four-byte ints, aligned to 4. For example, 3 elements reserve
		// 12 bytes.
		builder.prep(4, data.length, 4);
		// Elements are written back to front.
		for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
		return builder.endTable();
	}

	public static void addOffset(BufferSource b, int offset) {
		b.addField(0, offset, 0);
	}

	public static void addShort(BufferSource b, int s) {
		b.addField(2, s, 0);
	}

	public static void addByte(BufferSource b, int value) {
		b.addField(1, value, 0);
	}
}
