package app.lookup.table;

import java.util.HashMap;
import java.util.Map;

import app.analytics.params.keys.StringDecoder;

public class AbstractConverter {
    public static final Map<String, String> ENTRIES = new HashMap<>();
    public static boolean enabled = true;

    // Keys and values are kept encoded and decoded when the class loads.
    static {
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ENTRIES.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static Map<String, String> getEntries() {
        return ENTRIES;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static int getVersion() {
        return 2;
    }
}
