package cn.shuzilm.core;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device-id SDK (not served; native code and the vendor's server on a phone). It keeps the config and
 * data the app sets and answers as a phone on which the SDK's service gives no id: queries return null and the
 * listener is not called.
 */
public final class Main {
    private static final Map<String, String> config = new ConcurrentHashMap<>();
    private static final Map<String, String> data = new ConcurrentHashMap<>();

    public static void init(Context context, String apiKey) {
        config.put("apiKey", apiKey == null ? "" : apiKey);
    }

    public static void setConfig(String key, String value) {
        if (key != null && value != null) config.put(key, value);
    }

    public static int setData(String key, String value) {
        if (key == null || value == null) return -1;
        data.put(key, value);
        return 0;
    }

    public static Map getQueryID(Context context, String appKey, String secretKey, int type, Listener listener) {
        return null;
    }

    public static String getQueryID(Context context, String appKey, String secretKey) {
        return null;
    }

    public static Map onEvent(Context context, String eventId, String value, int type, Listener listener) {
        return null;
    }
}
