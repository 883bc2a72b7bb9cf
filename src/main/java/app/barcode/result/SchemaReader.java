package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

/**
 * Reads protobuf wire format from a byte array; a truncated or malformed buffer throws zzer.
 */
public final class SchemaReader {
    public final byte[] buffer;
    public int pos;
    public final int limit;

    public SchemaReader(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.limit = offset + length;
    }

    public final boolean isAtEnd() {
        return pos >= limit;
    }

    /** Returns the next tag; field number 0 or wire types 3, 4, 6 and 7 are rejected. */
    public final int readTag() throws zzer {
        long tag = readVarint();
        int wireType = (int) (tag & 7);
        if ((tag >>> 3) == 0 || tag > Integer.MAX_VALUE || wireType == 3 || wireType == 4 || wireType > 5) {
            throw new zzer("Protocol message contained an invalid tag.");
        }
        return (int) tag;
    }

    public final long readVarint() throws zzer {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= limit) {
                throw truncated();
            }
            byte b = buffer[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new zzer("CodedInputStream encountered a malformed varint.");
    }

    public final long readFixed(int bytes) throws zzer {
        if (limit - pos < bytes) {
            throw truncated();
        }
        long result = 0;
        for (int i = 0; i < bytes; i++) {
            result |= (long) (buffer[pos++] & 0xFF) << (8 * i);
        }
        return result;
    }

    public final byte[] readBytes() throws zzer {
        long length = readVarint();
        if (length < 0 || length > limit - pos) {
            throw truncated();
        }
        byte[] bytes = new byte[(int) length];
        System.arraycopy(buffer, pos, bytes, 0, bytes.length);
        pos += bytes.length;
        return bytes;
    }

    public final void skipField(int tag) throws zzer {
        switch (tag & 7) {
            case 0:
                readVarint();
                break;
            case 1:
                readFixed(8);
                break;
            case 2:
                readBytes();
                break;
            default:
                readFixed(4);
                break;
        }
    }

    public static zzer truncated() {
        return new zzer("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
