/*
 * Writes one FlatBuffers table with 30 field slots through a caller-supplied FlatBufferBuilder,
 * which is the only state the methods share. Many helpers come in pairs with one name: the int[]
 * overload builds a vector (of object offsets, or of plain ints) and returns its offset, and the
 * int or byte overload puts one value into a fixed slot of the table being built. Callers build
 * every vector or nested object first, because the library rejects starting a vector while a table
 * is open. They then call assemble, which opens the table, fills the slots and closes it with
 * result.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Every member is static and writes through the builder passed in; nothing shown reads a table
 * back.
 */
public final class PermissionChecker2 extends Table{
  /**
   * Builds a vector of raw 4-byte ints (element size 4, alignment 4) and returns its offset for a
   * later slot call; an empty array gives an empty vector.
   */
  public static int fconst2(FlatBufferBuilder sink, int[] list) {
		sink.startVector(4, list.length, 4);
		// The builder fills its buffer from the end backwards, so pushing the last element first
		// keeps array order: {7, 8, 9} is pushed as 9, 8, 7 and read back as 7, 8, 9.
		for (int i = list.length - 1; i >= 0; i--) {
			sink.addInt(list[i]);
		}
		return sink.endVector();
	}

/**
 * With a default of 0, the library skips the field when the value is 0 unless the builder forces
 * defaults, so 0 reads back as absent.
 */
static public void fconst2(FlatBufferBuilder sink, int flagIndex) {
		sink.addOffset(13, flagIndex, 0);
	}
		/**
		 * Unlike the int-vector builders, this pushes each element with addOffset, so every entry
		 * must be the offset of an object already finished in the same builder.
		 */
		public static int iconst3(FlatBufferBuilder source, int[] operations) {
		source.startVector(4, operations.length, 4);
		for (int i = operations.length - 1; i >= 0; i--) {
			source.addOffset(operations[i]);
		}
		return source.endVector();
	}
		static public void iconst3(FlatBufferBuilder sink, int number) {
		sink.addOffset(6, number, 0);
	}
			/**
			 * Offset field in slot 23; assemble passes num23 here.
			 */
			public static void fload(FlatBufferBuilder source, int index) {
		source.addOffset(23, index, 0);
	}
		public static void lload(FlatBufferBuilder source, int index) {
		source.addOffset(22, index, 0);
	}
		public static int iconst4(FlatBufferBuilder source, int[] operations) {
		source.startVector(4, operations.length, 4);
		for (int i = operations.length - 1; i >= 0; i--) {
			source.addOffset(operations[i]);
		}
		return source.endVector();
	}
		static public void iconst4(FlatBufferBuilder sink, int index) {
		sink.addOffset(7, index, 0);
	}
	public static int iconst5(FlatBufferBuilder source, int[] operations) {
		source.startVector(4, operations.length, 4);
		for (int i = operations.length - 1; i >= 0; i--) {
			source.addOffset(operations[i]);
		}
		return source.endVector();
	}
		public static void iconst5(FlatBufferBuilder sink, int number) {
		sink.addOffset(8, number, 0);
	}
		/**
		 * Closes the table opened by startTable and returns its offset; only slots actually
		 * written get entries in its vtable.
		 */
		public static int result(FlatBufferBuilder sink) {
		return sink.endTable();
	}
		// Builds the table: int fields first, then byte fields; returns the table offset.
		public static int assemble(
		FlatBufferBuilder sink,
		int num0,
		int num1,
		byte num2,
		byte num3,
		int num4,
		int num5,
		int num6,
		int num7,
		int num8,
		int num9,
		int num10,
		int num11,
		int num12,
		int num13,
		int num14,
		int num15,
		int num16,
		int num17,
		int num18,
		int num19,
		byte num20,
		int num21,
		int num22,
		int num23,
		int num24,
		int num25,
		int num26,
		int num27,
		int num28,
		byte num29
) {
		// 30 field slots
		sink.startTable(30);
		
		// Each numK lands in slot K. The 4-byte fields go in from slot 28 down to 0, and the byte
		// fields (29, 20, 3, 2) follow, so no padding is needed between ints; call order changes
		// layout only, not which slot a value reaches.
		iload2(sink, num28);
		
		iload1(sink, num27);
		
		iload0(sink, num26);
		
		aload(sink, num25);
		
		dload(sink, num24);
		
		fload(sink, num23);
		
		lload(sink, num22);
		
		iload(sink, num21);
		
		// num20 is skipped because slot 20 holds a byte and is written with the other bytes below.
		ldcW(sink, num19);
		
		ldc(sink, num18);
		
		sipush(sink, num17);
		
		bipush(sink, num16);
		
		dconst1(sink, num15);
		
		dconst0(sink, num14);
		
		fconst2(sink, num13);
		
		fconst1(sink, num12);
		
		fconst0(sink, num11);
		
		lconst1(sink, num10);
		
		lconst0(sink, num9);
		
		iconst5(sink, num8);
		
		iconst4(sink, num7);
		
		iconst3(sink, num6);
		
		iconst2(sink, num5);
		
		iconst1(sink, num4);
		
		// Slots 2 and 3 are bytes too, so the sequence jumps from slot 4 to slot 1.
		aconstNull(sink, num1);
		
		nop(sink, num0);
		
		// addByte with default 0 also omits a zero byte, which then reads back as the default.
		iload3Byte(sink, num29);
		
		ldc2wByte(sink, num20);
		
		iconst0Byte(sink, num3);
		
		iconstM1Byte(sink, num2);
		
		// Must be the last builder call for this table; the returned offset can be finished or
		// stored in another table.
		return result(sink);
	}
	/**
	 * Chosen for an int[] argument; assemble's nop(sink, num0) resolves to the single-int overload
	 * below.
	 */
	public static int nop(FlatBufferBuilder sourceBuffer, int[] values) {
		sourceBuffer.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			sourceBuffer.addOffset(values[i]);
		}
		return sourceBuffer.endVector();
	}
	/**
	 * Slot 2 byte, written last by assemble.
	 */
	public static void iconstM1Byte(FlatBufferBuilder sourceBuffer, byte value) {
		sourceBuffer.addByte(2, value, 0);
	}
		public static void nop(FlatBufferBuilder sourceBuffer, int value) {
		sourceBuffer.addOffset(0, value, 0);
	}
		/**
		 * Plain-int vector like the first fconst2: values are copied as data, not treated as
		 * offsets.
		 */
		public static int dconst1(FlatBufferBuilder sourceBuffer, int[] values) {
		sourceBuffer.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			sourceBuffer.addInt(values[i]);
		}
		return sourceBuffer.endVector();
	}
		static public void dconst1(FlatBufferBuilder sink, int dconst1Count) {
		sink.addOffset(15, dconst1Count, 0);
	}
	public static int dconst0(FlatBufferBuilder source, int[] operations) {
		source.startVector(4, operations.length, 4);
		for (int i = operations.length - 1; i >= 0; i--) {
			source.addOffset(operations[i]);
		}
		return source.endVector();
	}
		public static void dconst0(FlatBufferBuilder source, int index) {
		source.addOffset(14, index, 0);
	}
		static public int lconst0(FlatBufferBuilder sink, int[] arr) {
		sink.startVector(4, arr.length, 4);
		for (int i = arr.length - 1; i >= 0; i--) {
			sink.addOffset(arr[i]);
		}
		return sink.endVector();
	}
		public static void lconst0(FlatBufferBuilder sink, int listSize) {
		sink.addOffset(9, listSize, 0);
	}
	/**
	 * Uses addInt, not addOffset, so slot 27 stores the number as given, with no conversion to a
	 * relative reference.
	 */
	public static void iload1(FlatBufferBuilder source, int operation) {
		source.addInt(27, operation, 0);
	}
		public static void ldcW(FlatBufferBuilder sourceBuffer, int value) {
		sourceBuffer.addOffset(19, value, 0);
	}
		static public void ldc(FlatBufferBuilder source, int number) {
		source.addOffset(18, number, 0);
	}
			public static int fconst0(FlatBufferBuilder source, int[] values) {
		source.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			source.addOffset(values[i]);
		}
		return source.endVector();
	}
		static public void fconst0(FlatBufferBuilder sink, int index) {
		sink.addOffset(11, index, 0);
	}
	public static void iload(FlatBufferBuilder sourceBuffer, int operation) {
	sourceBuffer.addOffset(21, operation, 0);
}

public static void iload2(FlatBufferBuilder sourceBuffer, int value) {
		sourceBuffer.addOffset(28, value, 0);
	}
		public static int fconst1(FlatBufferBuilder source, int[] numbers) {
		source.startVector(4, numbers.length, 4);
		for (int i = numbers.length - 1; i >= 0; i--) {
			source.addInt(numbers[i]);
		}
		return source.endVector();
	}
		public static void fconst1(FlatBufferBuilder sink, int index) {
		sink.addOffset(12, index, 0);
	}
		public static void sipush(FlatBufferBuilder source, int count) {
		source.addOffset(17, count, 0);
	}
		public static void dload(FlatBufferBuilder source, int index) {
		source.addOffset(24, index, 0);
	}
	public static int iconst1(FlatBufferBuilder source, int[] operands) {
		source.startVector(4, operands.length, 4);
		for (int i = operands.length - 1; i >= 0; i--) {
			source.addOffset(operands[i]);
		}
		return source.endVector();
	}
	/**
	 * One of four byte slots; the value occupies a single byte.
	 */
	static public void ldc2wByte(FlatBufferBuilder sink, byte value) {
		sink.addByte(20, value, 0);
	}
	public static void iconst1(FlatBufferBuilder source, int operation) {
		source.addOffset(4, operation, 0);
	}
	static public int iconst2(FlatBufferBuilder sourceBuffer, int[] operations) {
		sourceBuffer.startVector(4, operations.length, 4);
		for (int i = operations.length - 1; i >= 0; i--) {
			sourceBuffer.addOffset(operations[i]);
		}
		return sourceBuffer.endVector();
	}
		static public void iload3Byte(FlatBufferBuilder sink, byte value) {
		sink.addByte(29, value, 0);
	}
		public static void iconst2(FlatBufferBuilder source, int count) {
		source.addOffset(5, count, 0);
	}
		public static int lconst1(FlatBufferBuilder buffer, int[] values) {
		buffer.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			buffer.addOffset(values[i]);
		}
		return buffer.endVector();
	}
		public static void lconst1(FlatBufferBuilder sourceBuffer, int operation) {
		sourceBuffer.addOffset(10, operation, 0);
	}
			static public int aconstNull(FlatBufferBuilder sourceBuffer, int[] values) {
		sourceBuffer.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			sourceBuffer.addOffset(values[i]);
		}
		return sourceBuffer.endVector();
	}
		public static void iconst0Byte(FlatBufferBuilder source, byte num) {
		source.addByte(3, num, 0);
	}
				/**
				 * Like iload1, slot 1 is written with addInt, so num1 is stored as given.
				 */
				public static void aconstNull(FlatBufferBuilder source, int num) {
		source.addInt(1, num, 0);
	}

	public static void aload(FlatBufferBuilder sourceBuffer, int operation) {
		sourceBuffer.addOffset(25, operation, 0);
	}
	public static void bipush(FlatBufferBuilder sourceBuffer, int operation) {
	sourceBuffer.addOffset(16, operation, 0);
}

	/**
	 * As with every addOffset slot here, the referenced object must already be complete in this
	 * builder.
	 */
	public static void iload0(FlatBufferBuilder source, int index) {
		source.addOffset(26, index, 0);
	}
				}
