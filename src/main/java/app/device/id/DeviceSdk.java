package app.device.id;

import android.os.Bundle;

import app.analytics.events.Logger;

/**
 * The device-id module's event channel into the app's analytics.
 */
public final class DeviceSdk {

    /** Sends an event of the given kind through the analytics reporter, its name under "name". */
    public static void logEvent(String name, int kind, Bundle bundle) {
        bundle.putString("name", name);
        Logger.sendEvent(kind, bundle);
    }
}
