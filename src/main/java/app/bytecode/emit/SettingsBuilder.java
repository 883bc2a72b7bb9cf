/*
 * Writes a one-slot table into a FlatBufferBuilder and returns its offset, through startTable, one
 * add call and endSettingsBuilder in that order.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SettingsBuilder extends Table {
  public static int createSettingsBuilder(FlatBufferBuilder builder,
      int antiVibrationEnabled) {
    // A value of 0 equals the slot default, so it is not written, and the resulting table then has
    // no stored field.
    builder.startTable(1);
    SettingsBuilder.addAntiVibrationEnabled(builder, antiVibrationEnabled);
    return SettingsBuilder.endSettingsBuilder(builder);
  }

  public static void addAntiVibrationEnabled(FlatBufferBuilder builder, int antiVibrationEnabled) { builder.addOffset(0, antiVibrationEnabled, 0); }
  public static int endSettingsBuilder(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
