package app.net.device.info.Encoder;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Writes the device request's record: two numbers and the offsets of the app id and app key strings, as fields 0
 * to 3 of one table.
 */
public final class Packer {
    public static int encode(FlatBufferBuilder builder, int first, int second, int appId, int appKey) {
        builder.startTable(4);
        builder.addOffset(3, appKey, 0);
        builder.addOffset(2, appId, 0);
        builder.addInt(1, second, 0);
        builder.addInt(0, first, 0);
        return builder.endTable();
    }
}
