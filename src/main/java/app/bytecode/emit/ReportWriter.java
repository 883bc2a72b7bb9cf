package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** FlatBuffers table with three byte flags, string vectors, strings and a stamp. */
public final class ReportWriter extends com.google.flatbuffers.Table {
  public static ReportWriter root(ByteBuffer _bb) {
    return root(_bb, new ReportWriter());
  }
  public static ReportWriter root(ByteBuffer _bb, ReportWriter obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The first four bytes hold the table's offset relative to the current position. Little-endian
    // order is set first, as FlatBuffers requires.
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }
  public ReportWriter init(int _i, ByteBuffer _bb) {
    bb_pos = _i; bb = _bb; return this; }

  public int getLevel() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  /**
   * Element j is a 4-byte string offset at __vector(o) + j * 4, and j must lie in 0..getLevel() -
   * 1.
   */
  public String getLabelAt(int j) { int o = __offset(6); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public String getLabel() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }

  public int getRank() { int o = __offset(14); return o != 0 ? __vector_len(o) : 0; }
  /**
   * Slot 8 is read at vtable offset 4 + 2 * 8 = 20.
   */
  public long getStamp() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String getDescription() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * j must lie in 0..getRank() - 1, and each element takes 4 bytes.
   */
  public String getNoteAt(int j) { int o = __offset(14); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public String getNote() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }

  /**
   * Each flag reads as 0 when its field is absent.
   */
  public byte getFlagA() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte getFlagB() { int o = __offset(12); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte getFlagC() { int o = __offset(8); return o != 0 ? bb.get(o + bb_pos) : 0; }

  public static int createreport_pkg(com.google.flatbuffers.FlatBufferBuilder builder, int levelOffset, int labelOffset, 
      byte flagA, byte flagB, byte flagC, int rank, int score, int weightOffset, long stamp, int descriptionOffset) {
    // Ten slots, 0 to 9. The long goes in first, then the 4-byte offsets, then the bytes, so
    // alignment needs the least padding. Every offset argument must come from this builder and be
    // finished before startTable, because no other object can be built while a table is open.
    builder.startTable(10);
    addLong8(builder, stamp);
    addInt9(builder, descriptionOffset);
    addScore(builder, weightOffset);
    addWeight(builder, score);
    addInt5(builder, rank);
    addInt1(builder, labelOffset);
    addInt0(builder, levelOffset);
    addByte4(builder, flagC);
    addByte3(builder, flagB);
    addByte2(builder, flagA);
    return endreport_pkg(builder);
  }

  public static void addByte2(com.google.flatbuffers.FlatBufferBuilder builder, byte flagA) { builder.addByte(2, flagA, 0); }
  public static void addByte3(com.google.flatbuffers.FlatBufferBuilder builder, byte flagB) { builder.addByte(3, flagB, 0); }
  public static void addByte4(com.google.flatbuffers.FlatBufferBuilder builder, byte flagC) { builder.addByte(4, flagC, 0); }
  public static void addInt0(com.google.flatbuffers.FlatBufferBuilder builder, int levelOffset) { builder.addOffset(0, levelOffset, 0); }
  public static void addInt1(com.google.flatbuffers.FlatBufferBuilder builder, int rank) { builder.addOffset(1, rank, 0); }
  public static void addInt5(com.google.flatbuffers.FlatBufferBuilder builder, int weightOffset) { builder.addOffset(5, weightOffset, 0); }
  public static void addWeight(com.google.flatbuffers.FlatBufferBuilder builder, int score) { builder.addOffset(6, score, 0); }
  public static void addScore(com.google.flatbuffers.FlatBufferBuilder builder, int descriptionOffset) { builder.addOffset(7, descriptionOffset, 0); }
  public static void addInt9(com.google.flatbuffers.FlatBufferBuilder builder, int labelOffset) { builder.addOffset(9, labelOffset, 0); }
  public static void addLong8(com.google.flatbuffers.FlatBufferBuilder builder, long stamp) { builder.addLong(8, stamp, 0L); }
  public static int createInt3(com.google.flatbuffers.FlatBufferBuilder builder, int[] data) {
    // Element size is 4 with 4-byte alignment. The builder fills from back to front, so elements
    // are added last to first to leave data[0] at index 0. An empty array gives a zero-length
    // vector. The referenced offsets must exist before this call.
    builder.startVector(4, data.length, 4); 
    for (int i = data.length - 1; i >= 0; i--) {builder.addOffset(data[i]);}
    return builder.endVector();
  }

  public static int createInt2(com.google.flatbuffers.FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4); 
    for (int i = data.length - 1; i >= 0; i--) {builder.addOffset(data[i]);}
    return builder.endVector();
  }

  public static int createInt1Vector(com.google.flatbuffers.FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4); 
    for (int i = data.length - 1; i >= 0; i--) {builder.addOffset(data[i]);}
    return builder.endVector();
  }

  public static int endreport_pkg(com.google.flatbuffers.FlatBufferBuilder builder) {
    return builder.endTable();
  }
}
