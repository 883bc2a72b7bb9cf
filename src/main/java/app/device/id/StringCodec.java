package app.device.id;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A short fingerprint (MD5, lower-case hex) of bytes or text, for ids and change checks.
 */
public class StringCodec {
    public static String encode(String text) {
        return text == null ? null : encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(byte[] data) {
        if (data == null) return null;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
