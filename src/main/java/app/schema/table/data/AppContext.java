package app.schema.table.data;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import meltenia.u91bu94du91bu902.u913u91a.u935u941u93eu91bu92au917u935u91au941;

public final class AppContext extends u935u941u93eu91bu92au917u935u91au941 {

    /**
     * This returns null when the field is absent.
     */
    public String getName() { int o = वुाछपगवचु(4); return o != 0 ? वंववपा(o + गगुओवचुछ) : null; }
    public AppContext init(int _i, ByteBuffer _bb) { गगुओवचुछ = _i; वुाछपगवचु = _bb; return this; }
    public static AppContext getRootAsAppContext(ByteBuffer _bb) { AppContext obj = new AppContext(); getRootAsAppContext(_bb, obj); return obj; }
    /**
     * This switches the caller's buffer to little-endian. The root int is read relative to the
     * current position, which is left unchanged.
     */
    public static AppContext getRootAsAppContext(ByteBuffer _bb, AppContext obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb); return obj; }
}
