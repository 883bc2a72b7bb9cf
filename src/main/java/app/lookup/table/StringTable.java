package app.lookup.table;

import java.util.Collections;
import java.util.Map;

/**
 * The table of the app's hidden strings. It holds none here: the strings stay hidden, so the table is never ready.
 */
public final class StringTable {
    public static boolean isReady() {
        return false;
    }

    public static int getVersion() {
        return 0;
    }

    public static Map<String, String> getTable() {
        return Collections.emptyMap();
    }
}
