/*
 * Returns the OAID from ServiceHelper when the context is non-null and ServiceHelper, given that
 * context, reports support; otherwise null, with support rechecked and logged on each call.
 */
package app.oaid.internal.impl;

import android.content.Context;

import app.oaid.internal.core.debug.DebugLog;
import app.oaid.internal.core.service.ServiceHelper;
import app.oaid.internal.core.supplier.OaidSupplier;

public class ServiceOaidProvider implements OaidSupplier {

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        boolean isSupported = ServiceHelper.isSupported(context);
        DebugLog.log("getOAID", "isSupported", isSupported);
        if (!isSupported) {
            return null;
        }
        return ServiceHelper.getOaid(context);
    }
}
