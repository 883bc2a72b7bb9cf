/*
 * Reads one FlatBuffers table lazily from a ByteBuffer. init binds the table position, and each
 * getter finds its field through __offset, returning null for an absent string and 0 for an absent
 * number. Fields sit at vtable offsets 4 through 24 in steps of 2, with offset 22 holding a vector
 * of ArticleItem tables.
 */
package app.store;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class ArticleRecord extends Table {

    /**
     * Must run before any getter; __reset lets one instance be rebound to another table without
     * allocating.
     */
    public final ArticleRecord init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    public final String getUrl() {
        // __offset yields 0 when the vtable has no entry for this field, which is why 0 means
        // absent here and in every getter below.
        int i = __offset(4);
        return i == 0 ? null : __string(i + this.bb_pos);
    }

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

    public final long getTimestamp() {
        int i = __offset(18);
        if (i == 0) {
            return 0L;
        }
        return this.bb.getLong(i + this.bb_pos);
    }

    public final int getRank() {
        int i = __offset(20);
        if (i == 0) {
            return 0;
        }
        return this.bb.getInt(i + this.bb_pos);
    }

    public final ArticleItem getItem(int i) {
        ArticleItem submodelInfo = new ArticleItem();
        int i2 = __offset(22);
        if (i2 == 0) {
            return null;
        }
        // Each vector entry is a 4-byte relative offset; __indirect turns entry i into the item
        // table's absolute position. i is not checked against getItemCount.
        submodelInfo.init(__indirect(__vector(i2) + i * 4), this.bb);
        return submodelInfo;
    }

    public final int getItemCount() {
        int i = __offset(22);
        if (i == 0) {
            return 0;
        }
        // Returns the element count stored at the start of the vector.
        return __vector_len(i);
    }

    public final String getDescription() {
        int i = __offset(24);
        return i == 0 ? null : __string(i + this.bb_pos);
    }
}
