/*
 * Reads a FlatBuffers table from a little-endian buffer. Each getter looks up its field's vtable
 * slot and returns null or zero when that field was not written.
 */
package app.store;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MessageTable extends Table {
    public static MessageTable getRootAsMessageTable(ByteBuffer buffer) {
        MessageTable table = new MessageTable();

        // Sets the order on the caller's buffer itself.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Adds the root offset to the current position; for example, position 0 holding 12 puts
        // the table at byte 12.
        table.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);

        return table;
    }

    public final TableReader getRecord(int index) {
        TableReader reader = new TableReader();

        int offset = __offset(8);
        if (offset != 0) {
            // Elements are 4-byte offsets, so element i is at vector start + i * 4; index must be
            // below getCount().
            reader.init(__indirect(__vector(offset) + index * 4), bb);
            return reader;
        }

        return null;
    }

    public final String getString() {
        int offset = __offset(4);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public final int getCount() {
        int offset = __offset(8);
        return offset != 0 ? __vector_len(offset) : 0;
    }

    public final int getTimestamp() {
        int offset = __offset(10);
        return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
    }

    public final short getFlag() {
        int offset = __offset(6);
        return offset != 0 ? bb.getShort(offset + bb_pos) : 0;
    }
}
