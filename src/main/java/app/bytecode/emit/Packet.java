package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Packet extends Table {
	/**
	 * The 8-byte long goes in first and the bytes last to keep padding small; vtable order follows
	 * the slot index, not the call order.
	 */
	public static int createPacket(FlatBufferBuilder builder, byte byteID, long ulongData, byte flags) {
		builder.startTable(3);
		addSecondLong(builder, ulongData);
		addThirdByte(builder, flags);
		addFirstByte(builder, byteID);
		return endPacket(builder);
	}

	public static int endPacket(FlatBufferBuilder builder) {
		int o = builder.endTable();
		return o;
	}

	public static Packet getRootAsPacket(ByteBuffer _bb) {
		return getRootAsPacket(_bb, new Packet());
	}

	public static Packet getRootAsPacket(ByteBuffer _bb, Packet obj) {
		_bb.order(ByteOrder.LITTLE_ENDIAN);
		return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
	}

	public static void addFirstByte(FlatBufferBuilder builder, byte byteID) {
		builder.addByte(0, byteID, 0);
	}

	public static void addSecondLong(FlatBufferBuilder builder, long ulongData) {
		builder.addLong(1, ulongData, 0L);
	}

	public static void addThirdByte(FlatBufferBuilder builder, byte flags) {
		builder.addByte(2, flags, 0);
	}

	public byte firstByte() {
		int o = __offset(4);
		return o != 0 ? bb.get(o + bb_pos) : (byte) 0;
	}

	public Packet init(int i, ByteBuffer _bb) {
		bb_pos = i;
		bb = _bb;
		return this;
	}

	public byte thirdByte() {
		// Offset 8 is slot 2 (4 + 2 × 2), the slot written by addThirdByte; 0 means absent and
		// yields 0.
		int o = __offset(8);
		return o != 0 ? bb.get(o + bb_pos) : (byte) 0;
	}

	public long secondLong() {
		int o = __offset(6);
		return o != 0 ? bb.getLong(o + bb_pos) : 0L;
	}
}
