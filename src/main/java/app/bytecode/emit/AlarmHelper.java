/*
 * Writes a three-slot FlatBuffers table: slot 0 takes an int as an offset, and slots 1 and 2 take
 * bytes. The calls must run in this order on one builder: startTable, then the adds, then
 * endAlarmHelper.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AlarmHelper extends Table {
	public static int createAlarmHelper(FlatBufferBuilder builder, int idValue, byte firstCount, byte secondCount) {
		builder.startTable(3);
		addFirstInt(builder, idValue);
		addThirdByte(builder, secondCount);
		addSecondByte(builder, firstCount);
		return endAlarmHelper(builder);
	}

	public static int endAlarmHelper(FlatBufferBuilder builder) {
		int o = builder.endTable();
		return o;
	}

	public static void addSecondByte(FlatBufferBuilder builder, byte firstCount) {
		// A value of 0 matches the default, so the builder leaves the field out and readers get 0.
		builder.addByte(1, firstCount, 0);
	}

	public static void addFirstInt(FlatBufferBuilder builder, int idValue) {
		builder.addOffset(0, idValue, 0);
	}

	public static void addThirdByte(FlatBufferBuilder builder, byte secondCount) {
		builder.addByte(2, secondCount, 0);
	}
}
