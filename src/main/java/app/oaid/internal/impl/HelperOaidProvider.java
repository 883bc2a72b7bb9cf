/*
 * Gets an OAID through an SdkClient, returning null for a null context or when support checks
 * fail.
 */
package app.oaid.internal.impl;

import android.content.Context;

import app.oaid.internal.core.debug.DebugLog;
import app.oaid.internal.core.sdk.SdkClient;
import app.oaid.internal.core.supplier.OaidSupplier;

public class HelperOaidProvider implements OaidSupplier {

    public boolean initialized = false;
    public boolean supported = false;
    public SdkClient sdkClient;

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        // Initialization runs once per instance, and only an initialize result of 1 counts as
        // supported.
        if (!initialized) {
            sdkClient = new SdkClient();
            supported = sdkClient.initialize(context, null) == 1;
            initialized = true;
        }
        DebugLog.log("getOAID", "isSupported", supported);
        // Both the cached result and the client's current check must pass.
        if (supported && sdkClient.isSupported()) {
            return sdkClient.getOaid();
        }
        return null;
    }
}
