/*
 * Returns the OAID from LegacyHelper when the context is non-null and LegacyHelper reports
 * support, otherwise null; no state is kept, so support is rechecked and logged on every call.
 */
package app.oaid.internal.impl;

import android.content.Context;

import app.oaid.internal.core.debug.DebugLog;
import app.oaid.internal.core.legacy.LegacyHelper;
import app.oaid.internal.core.supplier.OaidSupplier;

public class LegacyOaidProvider implements OaidSupplier {

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        boolean isSupported = LegacyHelper.isSupported();
        DebugLog.log("getOAID", "isSupported", isSupported);
        if (!isSupported) {
            return null;
        }
        return LegacyHelper.getOaid(context);
    }
}
