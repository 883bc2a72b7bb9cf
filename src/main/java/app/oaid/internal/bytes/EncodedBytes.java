/*
 * Holds the given byte array as is and returns it as unpadded Base64.
 */
package app.oaid.internal.bytes;

public class EncodedBytes {

    public final byte[] bytes;

    public EncodedBytes(byte[] pBytes) {
        bytes = pBytes;
    }

    public final String toBase64() {
        return ByteUtils.toBase64(bytes);
    }
}
