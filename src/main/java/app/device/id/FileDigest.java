/*
 * Hashes a file, a stream or a byte array with a MessageDigest chosen by algorithm name. The File
 * overload opens a stream, passes it to the stream overload and closes it afterwards. Any failure,
 * including an unknown algorithm name or an unreadable file, gives null instead of an exception.
 */
package app.device.id;

import app.analytics.params.keys.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileDigest {

    private static final int BUFFER_SIZE = 1024;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static byte[] digest(final String algorithmName, final File file) {
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
            // The stream overload never closes its argument, so closing is done here in finally.
            return digest(algorithmName, fis);
        } catch (Exception ignored) {

        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    public static byte[] digest(final String algorithmName, final InputStream is) {
        final byte[] buffer = new byte[BUFFER_SIZE];
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithmName);
            int read;
            // Reads in 1024-byte chunks until read returns -1; a 2500-byte input is fed as 1024,
            // 1024 and 452 bytes, and a zero-length read adds nothing.
            do {
                read = is.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            return digest.digest();
        } catch (Exception ignored) {
        }
        return null;
    }

    public static byte[] digest(String algorithmName, byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithmName);
            digest.update(data);
            return digest.digest();
        } catch (Exception ignored) {
        }
        return null;
    }
}
