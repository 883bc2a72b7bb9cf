package app.oaid.internal.core.supplier;

import android.content.Context;

/**
 * One vendor's way to the OAID; null when this device has no such provider or it gives none.
 */
public interface OaidSupplier {
    String getOaid(Context context);
}
