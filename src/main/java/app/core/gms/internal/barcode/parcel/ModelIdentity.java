/*
 * Declares a final class with no fields whose only members override equals and hashCode.
 */
package app.core.gms.internal.barcode.parcel;

import androidx.annotation.Nullable;

public final class ModelIdentity {
    @Override
    public final boolean equals(@Nullable Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
