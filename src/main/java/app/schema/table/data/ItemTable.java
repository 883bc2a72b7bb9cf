package app.schema.table.data;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import meltenia.u91bu94du91bu902.u913u91a.u935u941u93eu91bu92au917u935u91au941;

public final class ItemTable extends u935u941u93eu91bu92au917u935u91au941 {

    public static ItemTable getRootAsItemTable(ByteBuffer _bb) { return getRootAsItemTable(_bb, new ItemTable()); }
    /**
     * This switches the caller's buffer to little-endian. It reads the int at the position without
     * moving it, counted from that position: position 8 holding 12 gives a start of 20.
     */
    public static ItemTable getRootAsItemTable(ByteBuffer _bb, ItemTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb); return obj; }
    public ItemTable init(int _i, ByteBuffer _bb) { गगुओवचुछ = _i; वुाछपगवचु = _bb; return this; }

    /**
     * Each getter treats a zero lookup as an absent field and returns 0 or null.
     */
    public short getShortField() { int o = वुाछपगवचु(6); return o != 0 ? वुाछपगवचु.getShort(o + गगुओवचुछ) : 0; }
    public String getLabel() { int o = वुाछपगवचु(4); return o != 0 ? वंववपा(o + गगुओवचुछ) : null; }
    public int getIntField() { int o = वुाछपगवचु(12); return o != 0 ? वुाछपगवचु.getInt(o + गगुओवचुछ) : 0; }
    public AbstractConverter getItem(int j) { return getItem(new AbstractConverter(), j); }
    /**
     * Elements are 4 bytes apart, so j = 3 reads 12 bytes in; keep j below getCount(). If the
     * field is absent, null is returned and obj is not initialized.
     */
    public AbstractConverter getItem(AbstractConverter obj, int j) { int o = वुाछपगवचु(8); if (o != 0) { obj.init(गगुओवचुछ(ववगग(o) + j * 4), वुाछपगवचु); } else { obj = null; } return obj; }
    public int getCount() { int o = वुाछपगवचु(8); return o != 0 ? ओच(o) : 0; }
    public String getStringField() { int o = वुाछपगवचु(10); return o != 0 ? वंववपा(o + गगुओवचुछ) : null; }
}
