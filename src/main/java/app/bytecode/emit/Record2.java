package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Record2 extends Table {
	/**
	 * The 8-byte long is added before the 4-byte slot so the larger field is placed first and
	 * alignment padding stays small.
	 */
	public static int createRecord2(FlatBufferBuilder builder, long longField, int intField) {
		builder.startTable(2);
		addLongField(builder, longField);
		addIntField(builder, intField);
		return endRecord2(builder);
	}

	public static int endRecord2(FlatBufferBuilder builder) {
		int o = builder.endTable();
		return o;
	}

	public static Record2 getRootAsRecord2(ByteBuffer _bb) {
		return getRootAsRecord2(_bb, new Record2());
	}

	public static Record2 getRootAsRecord2(ByteBuffer _bb, Record2 obj) {
		_bb.order(ByteOrder.LITTLE_ENDIAN);
		// The int at the buffer's position is the root table's offset, counted from that position;
		// FlatBuffers data is little-endian.
		return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
	}

	// Slot 1 holds an offset; it is read back as a string by stringField()
	public static void addIntField(FlatBufferBuilder builder, int intField) {
		builder.addOffset(1, intField, 0);
	}

	public static void addLongField(FlatBufferBuilder builder, long longField) {
		builder.addLong(0, longField, 0L);
	}

	public long longField() {
		// Offset 4 is slot 0 (4 + 2 × 0); 0 means the long was not stored, so the default 0L is
		// returned.
		int o = __offset(4);
		return o != 0 ? bb.getLong(o + bb_pos) : 0L;
	}

	public Record2 init(int i, ByteBuffer _bb) {
		bb_pos = i;
		bb = _bb;
		return this;
	}

	public String stringField() {
		int o = __offset(6);
		return o != 0 ? __string(o + bb_pos) : null;
	}
}
