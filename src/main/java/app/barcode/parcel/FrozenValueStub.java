package app.barcode.parcel;

import androidx.annotation.Nullable;

/**
 * Keep instances out of hash-based collections and equals checks.
 */
public final class FrozenValueStub {
    // Neither comparison nor hashing is supported; both throw.
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
