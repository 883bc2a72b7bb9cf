package app.device.id;

import android.content.Context;

import com.dalreto.core.impl.DeviceIdUtils;

/**
 * The device ids kept by DeviceIdUtils.
 */
public final class DeviceIds {

    /** Reloads the kept device id (after the app's version changed) and persists it again. */
    public static void refreshIds(Context context) {
        DeviceIdUtils.refreshDeviceId();
    }
}
