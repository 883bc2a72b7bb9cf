/*
 * A shared Function that casts its argument to byte[] and returns it; null passes through, other
 * types throw ClassCastException.
 */
package app.core.common.vision.barcode.parcel;

import java.util.function.Function;

public final class ByteArrayMapper implements Function<Object, Object> {
    public static final ByteArrayMapper INSTANCE = new ByteArrayMapper();

    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
