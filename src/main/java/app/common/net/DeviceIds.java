package app.common.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.sysinfo.UserAgentBuilder;
import platform.prefs.util.AccessibilityAppScanner;

/**
 * The headers every request of the app carries about the device, and the id the device is known by.
 */
public class DeviceIds {
    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", UserAgentBuilder.buildUserAgent(context));
        return headers;
    }

    public static String getDeviceIdentifier(Context context) {
        return AccessibilityAppScanner.getAndroidId(context);
    }
}
