package app.device.id;

import okio.ByteString;

public class HexUtil {
    public static String toHex(byte[] data) {
        if (data != null) {
            return ByteString.of(data).hex();
        } else {
            return null;
        }
    }
}
