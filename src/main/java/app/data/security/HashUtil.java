/*
 * Hashes byte arrays with a MessageDigest whose algorithm name is decoded at runtime, and renders
 * the digest through toHex; hash returns null if the digest cannot be created or updated.
 */
package app.data.security;

import app.analytics.params.keys.StringDecoder;

import java.security.MessageDigest;

public class HashUtil {

    public static String toHex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Java bytes are signed, so negatives are shifted into 0..255; e.g. byte -1 becomes
            // 255, printed by toHexString as ff.
            int value = data[i];
            if (value < 0) {
                value += 256;
            }
            // Values below 16 yield a single hex digit from toHexString; for those a decoded
            // string is appended before the digit.
            if (value < 16) {
                sb.append(StringDecoder.decode("RQ=="));
            }
            sb.append(Integer.toHexString(value));
        }
        return sb.toString();
    }

    /**
     * Hashes the input bytes and returns the digest as a hex string, or null on failure.
     */
    public static String hash(byte[] input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode("OHF3"));
            messageDigest.update(input);
            return toHex(messageDigest.digest());
        } catch (Exception exception) {
            return null;
        }
    }
}
