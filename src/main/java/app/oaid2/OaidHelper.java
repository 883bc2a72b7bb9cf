/*
 * Stores in the shared SdkState whether id lookups are supported, and returns the "OUID" id
 * through AccountManager2.NotifyFallback.impl, using the application context in both cases.
 */
package app.oaid2;

import android.content.Context;

import app.log.upload.openid.core.AccountManager2;
import app.log.upload.openid.core.SdkState;

public class OaidHelper {

    public static String getOaid(Context cxt) {
        if (SdkState.initialized) {
            return AccountManager2.NotifyFallback.impl.getId(cxt.getApplicationContext(),
                    "OUID");
        }
        throw new RuntimeException("SDK Need Init First!");
    }

    public static boolean isSupported() {
        if (SdkState.initialized) {
            return SdkState.supported;
        }
        throw new RuntimeException("SDK Need Init First!");
    }

    /**
     * init must run before getOaid or isSupported, which otherwise throw; it sets supported before
     * marking initialized, and getOaid does not check supported.
     */
    public static void init(Context context) {
        SdkState.supported =
                AccountManager2.NotifyFallback.impl.isSupported(context.getApplicationContext());
        SdkState.initialized = true;
    }
}
