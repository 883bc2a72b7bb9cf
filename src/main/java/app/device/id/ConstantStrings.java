package app.device.id;

import static app.device.id.util.ByteCodec.encode;

public class ConstantStrings {
    public static final byte[] keyBytes = {};
    public static final byte[] nameBytes = {};

    public static final String getName() {
        return encode(nameBytes);
    }

    public static String getKey() {
        return encode(keyBytes);
    }
}
