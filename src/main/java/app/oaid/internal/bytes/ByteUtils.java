/*
 * Static helpers that build small byte arrays in little-endian order, join them, fill them from
 * one lazily shared SecureRandom, and turn bytes into unpadded single-line Base64.
 */
package app.oaid.internal.bytes;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class ByteUtils {

    static {
        // The resulting array is never kept.
        "0123456789ABCDEF".toCharArray();
    }

    /**
     * Omits '=' padding and line breaks, so 4 bytes give 6 characters rather than 8.
     */
    public static String toBase64(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static volatile SecureRandom random;

    /**
     * Double-checked locking creates one SecureRandom on first use; the volatile field lets other
     * threads see the finished instance.
     */
    public static SecureRandom secureRandom() {
        if (random != null) {
            return random;
        }
        synchronized (ByteUtils.class) {
            if (random == null) {
                random = new SecureRandom();
            }
        }
        return random;
    }

    public static byte[] fromByte(byte b) {
        return new byte[]{b};
    }

    /**
     * Keeps only the low 8 bits of each char, so 'A' becomes 0x41.
     */
    public static byte[] fromChars(char c1, char c2) {
        return new byte[]{(byte) (c1 & 0xFF), (byte) (c2 & 0xFF)};
    }

    // Little-endian byte order.
    public static byte[] fromLong(long value) {
        return new byte[]{
                (byte) value,
                (byte) (value >> 8),
                (byte) (value >> 16),
                (byte) (value >> 24),
                (byte) (value >> 32),
                (byte) (value >> 40),
                (byte) (value >> 48),
                (byte) (value >> 56)
        };
    }

    // Little-endian byte order.
    public static byte[] fromShort(short value) {
        // For 0x1234 this gives {0x34, 0x12}.
        return new byte[]{(byte) (value & 0xFFFF), (byte) ((value >> 8) & 0xFFFF)};
    }

    /**
     * Sums the lengths first, then lets the first array seed a zero-filled result of full size,
     * with later arrays copied at a running offset: {1,2} and {3} give {1,2,0}, then {1,2,3}. With
     * no arrays, null is returned.
     */
    public static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = null;
        int offset = 0;
        for (byte[] array : arrays) {
            if (result == null) {
                result = Arrays.copyOf(array, length);
                offset += array.length;
            } else {
                System.arraycopy(array, 0, result, offset, array.length);
                offset += array.length;
            }
        }
        return result;
    }

    public static byte[] randomFourBytes() {
        byte[] buf = new byte[4];
        secureRandom().nextBytes(buf);
        return buf;
    }

    public static byte[] randomTwoBytes() {
        byte[] buf = new byte[2];
        secureRandom().nextBytes(buf);
        return buf;
    }
}
