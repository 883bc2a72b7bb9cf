package app.oaid.internal.core.sdk;

import android.content.Context;

/**
 * Stand-in for a phone vendor's OAID SDK client (a device service, not rebuilt): initialize answers 0 (not
 * supported, the callers count only 1 as supported), and no OAID is given, as on a phone without that service.
 */
public final class SdkClient {

    public int initialize(Context context, Object callback) {
        return 0;
    }

    public boolean isSupported() {
        return false;
    }

    public String getOaid() {
        return null;
    }
}
