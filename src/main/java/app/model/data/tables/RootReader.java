package app.model.data.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class RootReader extends Table {
	public static RootReader getRootAs(ByteBuffer _bb) {
		// This allocates a new reader on every call. Use the two-argument overload to reuse one.
		return getRootAs(_bb, new RootReader());
	}

	// The root table offset is stored at the buffer's current position.
	public static RootReader getRootAs(ByteBuffer _bb, RootReader obj) {
		// This changes the caller's buffer order permanently, not just for this read.
		_bb.order(ByteOrder.LITTLE_ENDIAN);
		// The stored int is relative to position. For example, position 8 with stored 16 puts the
		// table at 24.
		return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
	}

	public String getStringField4() {
		int offset = __offset(4);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

	public RootReader init(int _i, ByteBuffer _bb) {
		bb_pos = _i;
		bb = _bb;
		return this;
	}

	public String getStringField6() {
		int offset = __offset(6);
		return offset != 0 ? __string(offset + bb_pos) : null;
	}

}
