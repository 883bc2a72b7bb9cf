package app.common.net;

import android.content.Context;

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
}
