/*
 * Reads, but never builds, a FlatBuffers table: getRootAsHeader locates the root table, and int6
 * returns the int in slot 1, or 0 when that field is absent.
 */
package app.bytecode.emit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;

public final class Header extends Table {

  public static Header getRootAsHeader(ByteBuffer _bb) {
    return getRootAsHeader(_bb, new Header());
  }

  public static Header getRootAsHeader(ByteBuffer _bb, Header obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public Header init(int i, ByteBuffer _bb) {
    __reset(i, _bb);
    return this;
  }

  public int int6() {
    int field = __offset(6);
    return field != 0 ? bb.getInt(field + bb_pos) : 0;
  }
}
