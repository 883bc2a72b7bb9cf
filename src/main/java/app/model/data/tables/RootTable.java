package app.model.data.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import meltenia.u91bu94du91bu902.u913u91a.u935u941u93eu91bu92au917u935u91au941;

public final class RootTable extends u935u941u93eu91bu92au917u935u91au941 {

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
        गगुओवचुछ = i;
        वुाछपगवचु = bb;
        return this;
    }

    public RecordTable getRecord() {
        return getRecord(new RecordTable());
    }

    // Reads the record at vtable slot 10; null when the field is absent.
    public RecordTable getRecord(RecordTable obj) {
        int o = वुाछपगवचु(10);
        return o != 0 ? obj.assign(गगुओवचुछ(o + गगुओवचुछ), वुाछपगवचु) : null;
    }

}
