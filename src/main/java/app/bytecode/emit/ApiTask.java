/*
 * Writes a two-field table of 32-bit ints into a FlatBufferBuilder and returns its offset, which a
 * parent table or the buffer root can then use; createApiTask calls startTable, then the slot
 * writers, then endApiTask, so these three steps must come in that order.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ApiTask extends Table {
  public static int createApiTask(FlatBufferBuilder builder,
      int bandwidthResult,
      int pingResult) {
    // Reserves two vtable slots; a value equal to the default 0 is not stored, and a reader then
    // gets 0 back anyway.
    builder.startTable(2);
    ApiTask.addPingResult(builder, pingResult);
    ApiTask.addBandwidthResult(builder, bandwidthResult);
    return ApiTask.endApiTask(builder);
  }

  public static void addBandwidthResult(FlatBufferBuilder builder, int bandwidthResult) { builder.addInt(0, bandwidthResult, 0); }
  public static void addPingResult(FlatBufferBuilder builder, int pingResult) { builder.addInt(1, pingResult, 0); }
  public static int endApiTask(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
