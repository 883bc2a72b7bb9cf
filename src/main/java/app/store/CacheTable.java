package app.store;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import store.RecordView;

/**
 * The experiment table of a fetched config (a FlatBuffers root): in slot 0 the vector of experiment records
 * (store.RecordView), which CacheEntriesKt.save hands to the experiments.
 */
public final class CacheTable extends Table {
    public static CacheTable getRoot(ByteBuffer buffer) {
        CacheTable table = new CacheTable();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        table.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return table;
    }

    public final int size() {
        int o = __offset(4);
        return o != 0 ? __vector_len(o) : 0;
    }

    public final RecordView getEntry(int i) {
        return new RecordView().init(__indirect(__vector(__offset(4)) + i * 4), bb);
    }
}
