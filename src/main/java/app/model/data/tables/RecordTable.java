package app.model.data.tables;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

// Each accessor reads its field through the vtable; an absent field yields null or zero.
public final class RecordTable extends Table {

	public String getStringField26() {
		// Slot 26 is a byte position in the vtable, not a field count. The same pattern applies to
		// every accessor below.
		int offset = __offset(26);
		// The offset is relative to the table start, so pos is added to get an absolute buffer
		// index.
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public short getShortField12() {
		int offset = __offset(12);
		// A stored zero and an absent field both read as 0 and cannot be told apart.
		return offset != 0 ? bb.getShort(offset + bb_pos) : (short) 0;
	}

	public String getStringField14() {
		int offset = __offset(14);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public short getShortField16() {
		int offset = __offset(16);
		return offset != 0 ? bb.getShort(offset + bb_pos) : (short) 0;
	}

	public String getStringField4() {
		int offset = __offset(4);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	/**
	 * This rebinds the reader to a new table without allocating, so one instance can walk many
	 * records. The buffer is shared, not copied.
	 */
	public RecordTable init(int _i, ByteBuffer _bb) {
		bb_pos = _i;
		bb = _bb;
		return this;
	}

	public String getStringField30() {
		int offset = __offset(30);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public String getStringField28() {
		int offset = __offset(28);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public short getShortField18() {
		int offset = __offset(18);
		return offset != 0 ? bb.getShort(offset + bb_pos) : (short) 0;
	}

	public String getStringField38() {
		int offset = __offset(38);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public String getStringField36() {
		int offset = __offset(36);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public String getStringField22() {
		int offset = __offset(22);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public String getStringField40() {
		int offset = __offset(40);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public String getStringField24() {
		int offset = __offset(24);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public String getStringField34() {
		int offset = __offset(34);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public String getStringField8() {
		int offset = __offset(8);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public long getLongField10() {
		int offset = __offset(10);
		// This reads eight bytes in the buffer's current byte order.
		return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
	}

	public String getStringField20() {
		int offset = __offset(20);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public String getStringField6() {
		int offset = __offset(6);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public String getStringField32() {
		int offset = __offset(32);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}
}
