/*
 * Final class whose only members override equals and hashCode.
 */
package app.barcode.parcel;

import androidx.annotation.Nullable;

public final class StubValue {
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
