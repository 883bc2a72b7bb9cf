package app.collect.internal;

import com.google.android.datatransport.Transformer;

/**
 * Hands the encoded event bytes to the transport unchanged.
 */
public final class ListIteratorWrapper implements Transformer<byte[], byte[]> {
    public static final ListIteratorWrapper INSTANCE = new ListIteratorWrapper();

    @Override
    public byte[] apply(byte[] bytes) {
        return bytes;
    }
}
