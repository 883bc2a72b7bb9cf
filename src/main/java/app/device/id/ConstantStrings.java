package app.device.id;

import static app.analytics.params.keys.StringDecoder.decode;

public class ConstantStrings {
    public static final byte[] keyBytes = {};
    public static final byte[] nameBytes = {};

    public static final String getName() {
        return decode(new String(nameBytes));
    }

    public static String getKey() {
        return decode(new String(keyBytes));
    }
}
