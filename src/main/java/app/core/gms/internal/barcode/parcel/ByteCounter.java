/*
 * Acts as an output sink whose only state is a running byte total, readable through getCount or
 * the public count field.
 */
package app.core.gms.internal.barcode.parcel;

import androidx.annotation.NonNull;

import java.io.OutputStream;

// Counts the bytes written without storing them.
public final class ByteCounter extends OutputStream {
    public long count;

    public ByteCounter() {
        this.count = 0L;
    }

    @Override
    public final void write(int b) {
        ++this.count;
    }

    @Override
    public final void write(byte[] bytes) {
        this.count += (long)bytes.length;
    }

    @Override
    public final void write(@NonNull byte[] bytes, int offset, int length) {
        // Rejects any range outside the array. The last offset >= 0 test catches offset + length
        // overflowing int. For example, array length 10, offset 8 and length 3 gives 11 > 10, so
        // it throws.
        if (offset >= 0 && offset <= bytes.length && length >= 0 && (offset += length) <= bytes.length && offset >= 0) {
            this.count += (long)length;
            return;
        }
        throw new IndexOutOfBoundsException();
    }

    public final long getCount() {
        return this.count;
    }
}
