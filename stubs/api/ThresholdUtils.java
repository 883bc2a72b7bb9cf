package api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's remote-threshold lookup (not served): values set by the remote config (or a test),
 * 0 for a threshold nobody set.
 */
public final class ThresholdUtils {
    private static final Map<String, Integer> VALUES = new ConcurrentHashMap<>();

    public static int getThreshold(String key) {
        Integer value = VALUES.get(key);
        return value == null ? 0 : value;
    }

    public static void setThreshold(String key, int value) {
        VALUES.put(key, value);
    }
}
