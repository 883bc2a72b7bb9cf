package app.device.id;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.events.Logger;
import app.common.net.AppInfo;
import com.dalreto.core.impl.DeviceIdUtils;

/**
 * The device-id module's event channel into the app's analytics.
 */
public final class DeviceSdk {

    /** Sends an event of the given kind through the analytics reporter, its name under "name". */
    public static void logEvent(String name, int kind, Bundle bundle) {
        bundle.putString("name", name);
        Logger.sendEvent(kind, bundle);
    }

    /** The application context. */
    public static Context getContext() {
        return AppInfo.getContext();
    }

    /** Whether the module has set up the device id yet. */
    public static boolean isInitialized() {
        return !TextUtils.isEmpty(DeviceIdUtils.getDeviceId());
    }
}
