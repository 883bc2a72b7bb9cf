package app.schema.table.data;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;

public final class ItemTable extends Table {

    public static ItemTable getRootAsItemTable(ByteBuffer _bb) { return getRootAsItemTable(_bb, new ItemTable()); }
    /**
     * This switches the caller's buffer to little-endian. It reads the int at the position without
     * moving it, counted from that position: position 8 holding 12 gives a start of 20.
     */
    public static ItemTable getRootAsItemTable(ByteBuffer _bb, ItemTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb); return obj; }
    public ItemTable init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

    /**
     * Each getter treats a zero lookup as an absent field and returns 0 or null.
     */
    public short getShortField() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    public String getLabel() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public int getIntField() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public AppContext getItem(int j) { return getItem(new AppContext(), j); }
    /**
     * Elements are 4 bytes apart, so j = 3 reads 12 bytes in; keep j below getCount(). If the
     * field is absent, null is returned and obj is not initialized.
     */
    public AppContext getItem(AppContext obj, int j) { int o = __offset(8); if (o != 0) { obj.init(__indirect(__vector(o) + j * 4), bb); } else { obj = null; } return obj; }
    public int getCount() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
    public String getStringField() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
}
