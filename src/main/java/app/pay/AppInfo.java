package app.pay;

import java.util.HashMap;
import java.util.Map;

/** Reads an Alipay order string (key=value pairs joined by '&', values maybe quoted) into a map. */
public final class AppInfo {
    public static Map<String, String> parseParams(String orderInfo) {
        Map<String, String> map = new HashMap<>();
        if (orderInfo == null) return map;
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String value = pair.substring(eq + 1);
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            map.put(pair.substring(0, eq), value);
        }
        return map;
    }
}
