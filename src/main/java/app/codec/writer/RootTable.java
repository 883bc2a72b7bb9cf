package app.codec.writer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;

public final class RootTable extends Table {

  public static RootTable getRootAsRootTable(ByteBuffer bb) {
    RootTable obj = new RootTable();
    assign(bb, obj);
    return obj;
  }

  /**
   * This sets little-endian order on the caller's buffer, then reads the root offset at the
   * current position. Position 8 with a stored 16 puts the table at 24.
   */
  public static RootTable assign(ByteBuffer bb, RootTable obj) {
    bb.order(ByteOrder.LITTLE_ENDIAN);
    obj.assign(bb.getInt(bb.position()) + bb.position(), bb);
    return obj;
  }

  public int getIntValue() {
    int offset = __offset(6);
    return (offset != 0) ? bb.getInt(offset + bb_pos) : 0;
  }

  public RootTable assign(int i, ByteBuffer bb) {
    bb_pos = i;
    this.bb = bb;
    return this;
  }

  /**
   * This returns null when slot offset 12 is absent. Otherwise it fills and returns the passed
   * object.
   */
  public Table getTable(Table obj) {
    int offset = __offset(12);
    if (offset != 0) {
      __union(obj, offset);
    } else {
      obj = null;
    }
    return obj;
  }

  public byte getByteValue() {
    int offset = __offset(10);
    return (offset != 0) ? bb.get(offset + bb_pos) : 0;
  }
}
