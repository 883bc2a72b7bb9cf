/*
 * Wraps a byte array and transforms it in chainable steps: raw deflate compression,
 * XOR-and-checksum framing with an identifier, and a two-byte length prefix. Each step builds its
 * output in a fresh buffer, replaces data with it and returns this, so later steps wrap the
 * earlier results; getData reads the current bytes.
 */
package app.data.security;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import lib.sdk.io.utils.IoUtils;

public class AbstractConverter {

    public byte[] data;

    public static void logError(Throwable t) {
    }


    public AbstractConverter(final byte[] data) {
        this.data = data;
    }

    public AbstractConverter deflate() {
        // Level 9 with nowrap set to true gives raw deflate data, with no zlib header or trailing
        // checksum.
        final Deflater deflater = new Deflater(9, true);
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(baos, deflater);
        try {
            dos.write(data);
        } catch (Exception e) {
            logError(e);
            // ignore me
        }
        try {
            // finish() pushes the remaining compressed bytes into the buffer before it is read;
            // without it the output would be cut short.
            dos.finish();
            dos.flush();
        } catch (IOException e) {
            logError(e);
            // ignore me
        } finally {
            IoUtils.closeQuietly(dos);
            IoUtils.closeQuietly(baos);
            // Closing the stream does not release a Deflater that was passed in from outside, so
            // end() frees it here.
            deflater.end();
        }
        data = baos.toByteArray();
        return this;
    }

    /**
     * Output is one identifier byte (its low 8 bits only), a 4-byte length, a 4-byte CRC32 of the
     * XORed bytes, then those bytes, so 3 input bytes give 12. The XOR overwrites the current
     * array in place.
     */
    public AbstractConverter encode(final int identifier, final int key) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            dos.write(identifier);
            int length = data.length;
            dos.writeInt(length);
            for (int i = 0; i < length; i++) {
                // Only the low 8 bits of key take effect: a key of 0x1A5 XORs each byte with 0xA5.
                data[i] = (byte)(data[i] ^ key);
            }
            final CRC32 crc32 = new CRC32();
            crc32.update(data);
            final long crc32Value = crc32.getValue();
            dos.writeInt((int)crc32Value);
            dos.write(data);
            dos.flush();
        } catch (Exception e) {
            logError(e);
            // ignore me
        } finally {
            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(dos);
        }
        data = baos.toByteArray();
        return this;
    }

    public byte[] getData() {
        return data;
    }

    public AbstractConverter prefixLength() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            // Only the low 16 bits of the length are kept, so a 70000-byte array gets the prefix
            // 4464.
            dos.writeShort(data.length  & 0xFFFF);
            dos.write(data);
            dos.flush();
        } catch (Exception e) {
            logError(e);
            // ignore me
        } finally {
            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(dos);
        }
        data = baos.toByteArray();
        return this;
    }
}
