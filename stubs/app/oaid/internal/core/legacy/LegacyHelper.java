package app.oaid.internal.core.legacy;

import android.content.Context;

/**
 * Stand-in for a phone vendor's older OAID interface (a device service, not rebuilt): this device has none, so it
 * is unsupported and gives no OAID, as such a phone does.
 */
public final class LegacyHelper {

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
