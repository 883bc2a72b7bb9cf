package app.oaid.internal.core.reflect;

import android.content.Context;

/**
 * Stand-in for a phone vendor's OAID class reached by reflection (a device service, not rebuilt): this device has
 * none, so it is unsupported and gives no OAID, as such a phone does.
 */
public final class ReflectHelper {

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
