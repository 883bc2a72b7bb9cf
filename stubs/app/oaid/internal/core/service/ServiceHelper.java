package app.oaid.internal.core.service;

import android.content.Context;

/**
 * Stand-in for a phone vendor's OAID service bound over Binder (a device service, not rebuilt): this device has
 * none, so it is unsupported and gives no OAID, as such a phone does.
 */
public final class ServiceHelper {

    public static boolean isSupported(Context context) {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
