package app.schema.table.data;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;

public final class AppContext extends Table {

    /**
     * This returns null when the field is absent.
     */
    public String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public AppContext init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }
    public static AppContext getRootAsAppContext(ByteBuffer _bb) { AppContext obj = new AppContext(); getRootAsAppContext(_bb, obj); return obj; }
    /**
     * This switches the caller's buffer to little-endian. The root int is read relative to the
     * current position, which is left unchanged.
     */
    public static AppContext getRootAsAppContext(ByteBuffer _bb, AppContext obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb); return obj; }
}
