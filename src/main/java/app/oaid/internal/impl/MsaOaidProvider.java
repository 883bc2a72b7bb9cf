/*
 * Returns the OAID from OaidHelper for a non-null context when OaidHelper reports support,
 * otherwise null.
 */
package app.oaid.internal.impl;

import android.content.Context;

import app.oaid.internal.core.debug.DebugLog;
import app.oaid2.OaidHelper;
import app.oaid.internal.core.supplier.OaidSupplier;

public class MsaOaidProvider implements OaidSupplier {

    public boolean initialized = false;

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        // The flag limits OaidHelper.init to the first call with a non-null context on this
        // instance, while support is still checked on every call.
        if (!initialized) {
            OaidHelper.init(context);
            initialized = true;
        }
        boolean isSupported = OaidHelper.isSupported();
        DebugLog.log("getOAID", "isSupported", isSupported);
        if (!isSupported) {
            return null;
        }
        return OaidHelper.getOaid(context);
    }
}
