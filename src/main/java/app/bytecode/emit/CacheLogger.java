/*
 * Writes a five-field table of four 64-bit counters and one 16-bit count into a FlatBufferBuilder
 * and returns its offset. createApiTask-style usage applies here too: createCacheLog opens the
 * table, writes each slot and closes it with endCacheLogger, so any other table or string must be
 * built before or after this sequence, not in the middle.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CacheLogger extends Table {
  public static int createCacheLog(FlatBufferBuilder builder,
      long lcMisses,
      short wolCount,
      long wolMisses,
      long tlbLcMisses,
      long tlbWolMisses) {
    builder.startTable(5);
    // The four 8-byte fields are added before the 2-byte one, which keeps the alignment padding
    // inside the table small.
    CacheLogger.addTlbWolMisses(builder, tlbWolMisses);
    CacheLogger.addTlbLcMisses(builder, tlbLcMisses);
    CacheLogger.addWolMisses(builder, wolMisses);
    CacheLogger.addLcMisses(builder, lcMisses);
    CacheLogger.addWolCount(builder, wolCount);
    return CacheLogger.endCacheLogger(builder);
  }

  public static void addLcMisses(FlatBufferBuilder builder, long lcMisses) { builder.addLong(0, lcMisses, 0L); }
  public static void addWolCount(FlatBufferBuilder builder, short wolCount) { builder.addShort(1, wolCount, 0); }
  public static void addWolMisses(FlatBufferBuilder builder, long wolMisses) { builder.addLong(2, wolMisses, 0L); }
  public static void addTlbLcMisses(FlatBufferBuilder builder, long tlbLcMisses) { builder.addLong(3, tlbLcMisses, 0L); }
  public static void addTlbWolMisses(FlatBufferBuilder builder, long tlbWolMisses) { builder.addLong(4, tlbWolMisses, 0L); }
  /**
   * endTable writes the vtable and returns an offset that is only meaningful within this same
   * builder.
   */
  public static int endCacheLogger(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
