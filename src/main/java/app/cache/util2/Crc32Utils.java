/*
 * Computes the CRC-32 of a byte array, returning -1 if the update throws.
 */
package app.cache.util2;

import java.util.zip.CRC32;

public class Crc32Utils {
    public static long crc32(byte[] data) {
        try {
            CRC32 crc = new CRC32();
            crc.update(data);
            // Valid checksums lie in 0 to 2^32−1, so -1 cannot collide with one.
            return crc.getValue();
        } catch (Exception ignore) {
        }
        return -1L;
    }
}
