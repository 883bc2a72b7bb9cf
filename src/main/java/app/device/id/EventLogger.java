package app.device.id;

import android.os.Bundle;

import static app.device.id.DeviceSdk.logEvent;
import static app.analytics.params.keys.StringDecoder.decode;

public class EventLogger {
    public static void logInstall() {
        Bundle bundle = new Bundle();
        bundle.putString(decode(""), decode(""));
        logEvent(decode(""), 67262581, bundle);
    }

    public static void logUpdate() {
        Bundle bundle = new Bundle();
        bundle.putString(decode(""), decode(""));
        logEvent(decode(""), 67240565, bundle);
    }

    public static void logOpen() {
        Bundle bundle = new Bundle();
        bundle.putString(decode(""), decode(""));
        logEvent(decode(""), 67262581, bundle);
    }
}
