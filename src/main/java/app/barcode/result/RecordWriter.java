package app.barcode.result;

import java.io.ByteArrayOutputStream;

/**
 * Writes protobuf wire format: tags, varints, fixed-width numbers and length-delimited bytes.
 */
public final class RecordWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public final void writeTag(int number, int wireType) {
        writeVarint(((long) number << 3) | wireType);
    }

    public final void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public final void writeFixed32(int value) {
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xFF);
        }
    }

    public final void writeFixed64(long value) {
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    public final void writeBytes(byte[] bytes) {
        writeVarint(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public final byte[] toByteArray() {
        return out.toByteArray();
    }
}
