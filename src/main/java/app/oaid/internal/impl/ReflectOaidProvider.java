/*
 * Returns the OAID from ReflectHelper when the context is non-null and ReflectHelper reports
 * support, otherwise null; nothing is cached, so support is rechecked and logged on every call.
 */
package app.oaid.internal.impl;

import android.content.Context;

import app.oaid.internal.core.debug.DebugLog;
import app.oaid.internal.core.reflect.ReflectHelper;
import app.oaid.internal.core.supplier.OaidSupplier;

public class ReflectOaidProvider implements OaidSupplier {

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        boolean isSupported = ReflectHelper.isSupported();
        DebugLog.log("getOAID", "isSupported", isSupported);
        if (!isSupported) {
            return null;
        }
        return ReflectHelper.getOaid(context);
    }
}
