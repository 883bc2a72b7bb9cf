/*
 * Pairs a one-byte type tag with a byte payload; the constructor stores the array reference as it
 * is given.
 */
package app.net.request;

public class EncodedPayload {
    public final byte type;
    public final byte[] payload;

    public EncodedPayload(byte type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "";
    }
}
