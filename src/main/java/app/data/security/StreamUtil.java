/*
 * Reads whole input streams into byte arrays: GZIP-decompressed, raw-deflate-inflated and re-read
 * as text, or copied unchanged. Each method swallows any exception and returns null, and closes
 * what it opened in a finally block. Only gunzip and inflate close the caller's stream, through
 * the wrapping stream.
 */
package app.data.security;

import app.analytics.params.keys.StringDecoder;
import lib.sdk.io.utils.IoUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class StreamUtil {

    /**
     * Decompresses a GZIP stream into bytes, or returns null on failure.
     */
    public static byte[] gunzip(InputStream stream) {
        final int bufferSize = 1024;
        GZIPInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = new GZIPInputStream(stream);
            // available() only sets the initial capacity; the output buffer grows as needed, so a
            // zero hint still works.
            outputStream = new ByteArrayOutputStream(inputStream.available());
            byte[] buffer = new byte[bufferSize];
            int bytesRead;
            // Reads up to 1024 bytes at a time until -1 marks the end of the decompressed data.
            while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            return outputStream.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(outputStream);
        }
    }


    /**
     * Inflates a raw deflate stream, joins its lines and returns them as bytes,
     * or returns null on failure.
     */
    public static byte[] inflate(InputStream stream) {
        InflaterInputStream zipStream = null;
        ByteArrayInputStream byteStream = null;
        BufferedReader bufferedReader = null;
        try {
            // Inflater(true) expects raw deflate data with no zlib header or checksum.
            zipStream = new InflaterInputStream(stream, new Inflater(true));
            bufferedReader = new BufferedReader(new InputStreamReader(zipStream));
            String readed;
            StringBuilder stringBuilder = new StringBuilder();
            // readLine drops line terminators, so lines are joined with nothing between them; e.g.
            // "a\nb" becomes "ab".
            while ((readed = bufferedReader.readLine()) != null) {
                stringBuilder.append(readed);
            }
            // The joined text is re-encoded with a charset whose name is decoded here, while the
            // reader above decoded it with the platform default charset.
            return stringBuilder.toString().getBytes(StringDecoder.decode(""));
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(byteStream);
            IoUtils.closeQuietly(zipStream);
            IoUtils.closeQuietly(bufferedReader);
        }
    }


    /**
     * Reads all data from the stream into a byte array, or returns null on failure.
     */
    public static byte[] readAll(InputStream stream) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream(stream.available());
            int segmentBufferSize = 8 * 1000;
            byte[] segmentBuffer = new byte[segmentBufferSize];
            int length = 0;
            // The loop stops on any read of 0 or less, which includes -1 at end of stream.
            while ((length = stream.read(segmentBuffer)) > 0) {
                byteArrayOutputStream.write(segmentBuffer, 0, length);
            }
            byteArrayOutputStream.flush();

            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly(byteArrayOutputStream);
        }
    }

}
