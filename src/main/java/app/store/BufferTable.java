/*
 * Reads one FlatBuffers table with three optional fields: a string tag at vtable slot 4, a string
 * label at slot 6 and a byte type at slot 8. Absent strings return null, and an absent type
 * returns 0.
 */
package app.store;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class BufferTable extends Table {
  public final String getTag() {
    int ref = __offset(4);
    return ref != 0 ? __string(ref + this.bb_pos) : null;
  }

  public final BufferTable init(int i, ByteBuffer byteBuffer) {
    __reset(i, byteBuffer);
    return this;
  }

  public final byte getType() {
    int ref = __offset(8);
    return ref != 0 ? bb.get(this.bb_pos + ref) : 0;
  }

  public final String getLabel() {
    int ref = __offset(6);
    if(ref != 0) {
      return this.__string(ref + this.bb_pos);
    }

    return null;
  }
}
