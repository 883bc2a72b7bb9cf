/*
 * Reads a FlatBuffers table whose eight fields use the same vtable offsets and types as
 * ArticleRecord's, from url through timestamp, without rank, the item vector or description. Call
 * init to bind a position first; each getter returns null for an absent string and 0 for an absent
 * number.
 */
package app.store;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class MetaRecord extends Table {

    public final MetaRecord init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    public final String getUrl() {
        int i = __offset(4);
        return i == 0 ? null : __string(i + this.bb_pos);
    }

    /**
     * Reads a single byte; an absent flag and a stored zero both give 0.
     */
    public final byte getFlag() {
        int i = __offset(6);
        if (i == 0) {
            return 0;
        }
        return this.bb.get(i + this.bb_pos);
    }

    public final String getSummary() {
        int i = __offset(8);
        return i == 0 ? null : __string(i + this.bb_pos);
    }

    public final String getType() {
        int i = __offset(10);
        return i == 0 ? null : __string(i + this.bb_pos);
    }

    public final int getCount() {
        int i = __offset(12);
        if (i == 0) {
            return 0;
        }
        return this.bb.getInt(i + this.bb_pos);
    }

    public final String getTitle() {
        int i = __offset(14);
        return i == 0 ? null : __string(i + this.bb_pos);
    }

    public final String getAuthor() {
        int i = __offset(16);
        return i == 0 ? null : __string(i + this.bb_pos);
    }

    /**
     * Read as an 8-byte long at the field position; absent yields 0L, the same as a stored zero.
     */
    public final long getTimestamp() {
        int i = __offset(18);
        if (i == 0) {
            return 0L;
        }
        return this.bb.getLong(i + this.bb_pos);
    }
}
