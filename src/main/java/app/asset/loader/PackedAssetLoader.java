package app.asset.loader;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.io.AbstractRequest.Closing.IoUtils;

import app.analytics.params.keys.StringDecoder;
import app.device.id.IntLruCache;

/**
 * Opens the apk asset file.
 * <p>
 * if there is a higher version of the file in the internal storage
 * then open the file in the internal storage.
 */
public class PackedAssetLoader {

    // The internal storage file location locator.
    public static FileLocator locator;

    /**
     * The locator is static and shared by every caller. When it is null, open() falls back to the
     * app's file stream path for the same asset name.
     */
    public static void setLocator(FileLocator locator) {
        PackedAssetLoader.locator = locator;
    }

    /**
     * Open the file in both the apk file and the internal internal storage.
     * <p>
     * Compare and open the higher version of the file.
     *
     * @param context   context
     * @param assetPath The relative path of the asset files in the apk/internal storage.
     * @return The file file input stream.
     */
    public static InputStream open(Context context, String assetPath) {
        // open the apk file
        int versionApk = 0;
        InputStream apkInputStream = null;
        try {
            apkInputStream = context.getAssets().open(assetPath);
            // If the asset opens but has no valid header, versionApk becomes -1 rather than 0, so
            // any readable local file with version 0 or higher wins.
            versionApk = readVersion(apkInputStream);
        } catch (Exception ignore) {
        }
        // open the internal storage file
        int versionLocal = -1;
        InputStream localInputStream = null;
        File localFile = locator != null ? locator.locate(context, assetPath) : context.getFileStreamPath(assetPath);
        if (localFile != null && localFile.isFile()) { // skip check if file does not exist
            try {
                localInputStream = new FileInputStream(localFile);
                versionLocal = readVersion(localInputStream);
            } catch (Exception ignore) {
            }
        }
        // compare and open the higher version
        if (localInputStream != null && versionLocal > versionApk) {
            // The local file wins only when its version is strictly higher. On a tie or a failed
            // local read the apk stream is returned, which is null if the asset did not open.
            IoUtils.closeQuietly(apkInputStream);
            // After a valid header the returned stream sits just past its five bytes (type byte
            // plus int), which is where unpack() starts reading.
            return localInputStream;
        } else {
            IoUtils.closeQuietly(localInputStream);
            return apkInputStream;
        }
    }

    // Class-load side effects of the helper classes; the results are not kept.
    static {
        StringDecoder.decode("W0Vw");
        new IntLruCache(1024);
    }


    /**
     * Reads an integer from the start of the stream. Returns -1 if an error occurs.
     */
    public static int readVersion(InputStream inputStream) {
        try {
            // The first byte must be 2. Any other value, or end of stream (-1), gives -1, and the
            // byte is consumed either way.
            int type = inputStream.read();
            if (type == 2) {
                // DataInputStream keeps no buffer of its own, so exactly four more bytes are read,
                // big-endian, and the stream is left at the payload.
                return new DataInputStream(inputStream).readInt();
            }
        } catch (Exception ignore) {
        }
        return -1;
    }

    /**
     * Load the asset.
     *
     * @param context   context
     * @param assetPath The relative path of the asset file in the apk.
     * @return The buffer of the asset bytes.
     */
    public static ByteBuffer load(Context context, String assetPath) {
        // Returns null when neither copy opened, or when the payload fails to inflate or to match
        // its checksum.
        InputStream inputStream = open(context, assetPath);
        if (inputStream != null) {
            ByteBuffer data = unpack(inputStream);
            IoUtils.closeQuietly(inputStream);
            return data;
        }
        return null;
    }

    /**
     * Unpack the file data according to the packaging rules.
     *
     * @param inputStream The stream of packed file.
     * @return Unpacked data.
     */
    public static ByteBuffer unpack(InputStream inputStream) {
        InflaterInputStream in = null;
        try {
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            // The header is a 16-bit unsigned length (0 to 65535), then the CRC-32 as high and low
            // 16-bit halves. For example, halves 0x1234 and 0xABCD give 0x1234ABCD.
            int length = dataInputStream.readUnsignedShort();
            long crc = (long) dataInputStream.readUnsignedShort() << 16;
            crc |= dataInputStream.readUnsignedShort();
            byte[] buffer = new byte[length];
            in = new InflaterInputStream(inputStream, new Inflater(true));
            // The body is raw deflate with no zlib header, because the Inflater is created with
            // nowrap set. The buffer is sized from the header length.
            IoUtils.readFully(in, buffer);
            CRC32 crc32 = new CRC32();
            crc32.update(buffer);
            // The checksum covers the inflated bytes; a mismatch returns null, never partial data.
            if (crc32.getValue() == crc) {
                return ByteBuffer.wrap(buffer);
            }
        } catch (Exception ignore) {
        } finally {
            // Closing the inflater stream also closes the stream passed in, so the caller's stream
            // is already closed after unpack().
            IoUtils.closeQuietly(in);
        }
        return null;
    }

    /**
     * The locator of the internal storage file.
     */
    public interface FileLocator {

        /**
         * Locate the file of the {@param assetPath} in the internal storage.
         *
         * @param context   context
         * @param assetPath The relative path of the asset file in the apk.
         * @return The file of the {@param assetPath} in the internal storage.
         */
        File locate(Context context, String assetPath);
    }
}
