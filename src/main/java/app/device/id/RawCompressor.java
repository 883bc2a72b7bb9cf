/*
 * Compresses a byte range with Deflater at best compression in nowrap mode, which gives raw
 * deflate data with no zlib header or checksum. Write errors are ignored, so the returned bytes
 * can be partial or empty.
 */
package app.device.id;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class RawCompressor {

    public static byte[] compress(byte[] data) {
        return compress(data, 0, data.length);
    }

    public static byte[] compress(byte[] buf, int off, int len) {
        Deflater def = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        DeflaterOutputStream zos = new DeflaterOutputStream(os, def);
        try {
            zos.write(buf, off, len);
            zos.finish();
            zos.flush();
        } catch (Exception ignored) {
        } finally {
            try {
                zos.close();
            } catch (IOException ignored) {
            }
            // A Deflater passed in by the caller is not released when its stream closes, so end
            // frees its native memory here.
            def.end();
        }
        return os.toByteArray();
    }
}
