package app.core.common.vision.barcode.parcel;

import app.core.common.common.AccessibilityAppScanner;

public final class ByteArrayMapper implements AccessibilityAppScanner {
    public static final ByteArrayMapper INSTANCE = new ByteArrayMapper();

    @Override
    public final Object apply(Object obj) {
        // Non-byte-array input throws ClassCastException; null passes through unchanged.
        return (byte[]) obj;
    }
}
