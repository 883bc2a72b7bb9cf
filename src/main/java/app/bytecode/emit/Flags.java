/*
 * Writes a three-slot FlatBuffers table in which slots 0 and 1 store ints as offsets and slot 2
 * stores a byte; createFlags adds them in the order 1, 0, 2 between startTable and endFlags.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Flags extends Table {
	public static int createFlags(FlatBufferBuilder builder, int firstId, int secondId, byte thirdId) {
		builder.startTable(3);
		addSecondInt(builder, secondId);
		addFirstInt(builder, firstId);
		addThirdByte(builder, thirdId);
		return endFlags(builder);
	}

	public static int endFlags(FlatBufferBuilder builder) {
		int o = builder.endTable();
		return o;
	}

	public static void addThirdByte(FlatBufferBuilder builder, byte thirdId) {
		builder.addByte(2, thirdId, 0);
	}

	public static void addFirstInt(FlatBufferBuilder builder, int firstId) {
		// Offset slots default to 0, so an id of 0 is not written.
		builder.addOffset(0, firstId, 0);
	}

	public static void addSecondInt(FlatBufferBuilder builder, int secondId) {
		builder.addOffset(1, secondId, 0);
	}
}
