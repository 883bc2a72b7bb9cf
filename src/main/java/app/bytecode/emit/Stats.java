/*
 * Writes a FlatBuffers table of a float and a short vector. createShortVector must finish before
 * createStats opens the table, and the vector's offset fills slot 1.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Stats extends Table {
	public static int createShortVector(FlatBufferBuilder builder, short[] data) {
		builder.startVector(2, data.length, 2);
		// The builder writes back to front, so adding from the last element keeps the order: {1,
		// 2, 3} is added as 3, 2, 1 and read back as 1, 2, 3.
		for (int i = data.length - 1; i >= 0; i--) {
			builder.addShort(data[i]);
		}
		return builder.endVector();
	}

	public static int createStats(FlatBufferBuilder builder, float floatValue, int vectorOffset) {
		builder.startTable(2);
		addVectorOffset(builder, vectorOffset);
		addFloatValue(builder, floatValue);
		return endStats(builder);
	}

	public static int endStats(FlatBufferBuilder builder) {
		int o = builder.endTable();
		return o;
	}

	public static void addFloatValue(FlatBufferBuilder builder, float floatValue) {
		builder.addFloat(0, floatValue, 0.0);
	}

	public static void addVectorOffset(FlatBufferBuilder builder, int vectorOffset) {
		builder.addOffset(1, vectorOffset, 0);
	}
}
