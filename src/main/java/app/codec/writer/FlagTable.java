/*
 * Reads six fields from a table by vtable offset: booleans at 4, 10, 12 and 14, and ints at 6 and
 * 8.
 */
package app.codec.writer;

import com.google.flatbuffers.Table;

public final class FlagTable extends Table {

  public boolean isActive() {
    int offset = __offset(12);
    // __offset returns 0 when the field was not written, so an absent flag reads as false; any
    // nonzero byte reads as true.
    return offset != 0 && bb.get(offset + bb_pos) != 0;
  }

  public boolean isLocked() {
    int offset = __offset(14);
    return offset != 0 && bb.get(offset + bb_pos) != 0;
  }

  public boolean isReady() {
    int offset = __offset(4);
    return offset != 0 && bb.get(offset + bb_pos) != 0;
  }

  public int getCount() {
    int offset = __offset(8);
    return (offset != 0) ? bb.getInt(offset + bb_pos) : 0;
  }

  public boolean isHidden() {
    int offset = __offset(10);
    return offset != 0 && bb.get(offset + bb_pos) != 0;
  }

  public int getValue() {
    int offset = __offset(6);
    return (offset != 0) ? bb.getInt(offset + bb_pos) : 0;
  }
}
