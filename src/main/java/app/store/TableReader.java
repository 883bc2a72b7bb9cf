package app.store;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One key/value entry of a config message (MessageTable): the key in slot 0, the value in slot 1, both strings.
 */
public final class TableReader extends Table {

    public final TableReader init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    public final String getKey() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getValue() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
