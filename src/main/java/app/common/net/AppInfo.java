package app.common.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.dalreto.core.impl.DeviceIdUtils;

/**
 * The process's application context, for code that has none handed in.
 */
public final class AppInfo {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The device id kept by DeviceIdUtils, "" before it was created. */
    public static String getDeviceId() {
        String id = DeviceIdUtils.getDeviceId();
        return id == null ? "" : id;
    }

    /** Whether the app is built debuggable. */
    public static boolean isDebuggable() {
        Context c = getContext();
        return c != null && (c.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The app's version name from its package, or "" where it has none. */
    public static String getVersionName() {
        Context c = getContext();
        try {
            String name = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** When the app's package was installed or last updated (ms), 0 where unknown. */
    public static long getLastUpdateTime() {
        Context c = getContext();
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).lastUpdateTime;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The device's model name. */
    public static String getDeviceName() {
        return Build.MODEL;
    }

    /** Told of an app event by its name. */
    public interface Listener2 {
        void onEvent(String content);
    }
}
