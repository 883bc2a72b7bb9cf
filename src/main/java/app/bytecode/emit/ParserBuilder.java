/*
 * Writes a seven-slot table into a FlatBufferBuilder and returns the offset of the table.
 * createParserBuilder opens the table, adds every slot and closes it with endParserBuilder, so the
 * caller gets one finished table for each call and must not start another table in between.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ParserBuilder extends Table {
  public static int createParserBuilder(FlatBufferBuilder builder,
      long sendTimestamp,
      int bitrate,
      int width,
      int height,
      int fps,
      int quality,
      int adaptation) {
    // Seven vtable slots are reserved, numbered 0 to 6 as in the add methods below; a slot whose
    // value equals its default 0 is left out of the buffer.
    builder.startTable(7);
    // The only 8-byte field goes in first, ahead of the 4-byte ones, so that less alignment
    // padding is needed.
    ParserBuilder.addSendTimestamp(builder, sendTimestamp);
    ParserBuilder.addAdaptation(builder, adaptation);
    ParserBuilder.addQuality(builder, quality);
    ParserBuilder.addFps(builder, fps);
    ParserBuilder.addHeight(builder, height);
    ParserBuilder.addWidth(builder, width);
    ParserBuilder.addBitrate(builder, bitrate);
    return ParserBuilder.endParserBuilder(builder);
  }

  public static void addSendTimestamp(FlatBufferBuilder builder, long sendTimestamp) { builder.addLong(0, sendTimestamp, 0L); }
  public static void addBitrate(FlatBufferBuilder builder, int bitrate) { builder.addOffset(1, bitrate, 0); }
  public static void addWidth(FlatBufferBuilder builder, int width) { builder.addOffset(2, width, 0); }
  public static void addHeight(FlatBufferBuilder builder, int height) { builder.addOffset(3, height, 0); }
  public static void addFps(FlatBufferBuilder builder, int fps) { builder.addOffset(4, fps, 0); }
  public static void addQuality(FlatBufferBuilder builder, int quality) { builder.addOffset(5, quality, 0); }
  public static void addAdaptation(FlatBufferBuilder builder, int adaptation) { builder.addOffset(6, adaptation, 0); }
  /**
   * Closing the table writes its vtable; the returned offset is valid only within this builder.
   */
  public static int endParserBuilder(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
