/*
 * Builds a five-slot FlatBuffers table in one call. createVideoPathCallsType opens the table,
 * fills slots 0 to 4 through the add helpers, closes it and returns the table's offset in the
 * builder.
 */
package app.bytecode.emit;

/** FlatBuffers table with three bytes and two offsets; only written here. */
public final class DownloadListener2 extends com.google.flatbuffers.Table {

  public static int createVideoPathCallsType(com.google.flatbuffers.FlatBufferBuilder builder, byte mediaType, byte outputFormat, int downloadedTotal, byte totalBytesEstimated, int downloadedPercent) {
    builder.startTable(5);
    // The two 4-byte offsets go in before the three bytes to keep padding small; the slot number,
    // not the call order, fixes where each field lives. Any referenced object must be finished
    // before startTable, since the builder refuses nesting.
    addInt4(builder, downloadedPercent);
    addInt2(builder, downloadedTotal);
    addByte3(builder, totalBytesEstimated);
    addByte1(builder, outputFormat);
    addByte0(builder, mediaType);
    return endVideoPathCallsType(builder);
  }

  /**
   * Each helper passes 0 as the default, so a zero byte or a zero offset is left out of the table
   * altogether.
   */
  public static void addByte0(com.google.flatbuffers.FlatBufferBuilder builder, byte mediaType) { builder.addByte(0, mediaType, 0); }
  public static void addByte1(com.google.flatbuffers.FlatBufferBuilder builder, byte outputFormat) { builder.addByte(1, outputFormat, 0); }
  public static void addInt2(com.google.flatbuffers.FlatBufferBuilder builder, int downloadedTotal) { builder.addOffset(2, downloadedTotal, 0); }
  public static void addByte3(com.google.flatbuffers.FlatBufferBuilder builder, byte totalBytesEstimated) { builder.addByte(3, totalBytesEstimated, 0); }
  public static void addInt4(com.google.flatbuffers.FlatBufferBuilder builder, int downloadedPercent) { builder.addOffset(4, downloadedPercent, 0); }
  public static int endVideoPathCallsType(com.google.flatbuffers.FlatBufferBuilder builder) {
    return builder.endTable();
  }
}
