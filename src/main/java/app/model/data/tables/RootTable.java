package app.model.data.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;

public final class RootTable extends Table {

    public static RootTable getRootTable(ByteBuffer bb) {
        return init(bb, new RootTable());
    }

    public static RootTable init(ByteBuffer bb, RootTable obj) {
        // Sets the caller's buffer to little-endian, and that order stays in effect after this
        // returns.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is relative to that position. At position 8 holding 12,
        // the root table starts at 20.
        return obj.assign(bb.getInt(bb.position()) + bb.position(), bb);
    }

    public RootTable assign(int i, ByteBuffer bb) {
        bb_pos = i;
        bb = bb;
        return this;
    }

    public RecordTable getRecord() {
        return getRecord(new RecordTable());
    }

    // Reads the record at vtable slot 10; null when the field is absent.
    public RecordTable getRecord(RecordTable obj) {
        int o = __offset(10);
        return o != 0 ? obj.init(__indirect(o + bb_pos), bb) : null;
    }

}
