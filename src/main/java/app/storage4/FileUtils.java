/*
 * Computes a hex-encoded message digest of a file's contents. getFileDigest streams the file into
 * a MessageDigest and passes the resulting digest bytes to toHex.
 */
package app.storage4;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.analytics.params.keys.StringDecoder;

public class FileUtils {
    public static String toHex(final byte[] data) {
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Maps the signed byte to the range 0..255; for example, -1 becomes 255, which encodes
            // as ff.
            int halfbyte = (data[i] < 0) ? data[i] + 256 : data[i];
            // Values below 16 give only one hex digit, so a decoded prefix is appended first; for
            // example, 10 gives the prefix and then a.
            if (halfbyte < 16) {
                sb.append(StringDecoder.decode("RQ=="));
            }
            sb.append(Integer.toHexString(halfbyte));
        }
        return sb.toString();
    }

    public static String getFileDigest(File file) {
        // A null, missing or non-regular file yields null instead of a digest.
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in = null;
        String value = null;
        try {
            digest = MessageDigest.getInstance(StringDecoder.decode("OHF3"));
            in = new FileInputStream(file);
            final byte[] buffer = new byte[1024];
            int len;
            // Reads 1024-byte chunks until read returns -1 at end of file, and updates the digest
            // with only the bytes actually read.
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            in.close();
            value = toHex(digest.digest());
        } catch (Exception e) {
            value = null;
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ex) {
                }
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ex) {
                }
            }
        }
        return value;
    }


}
