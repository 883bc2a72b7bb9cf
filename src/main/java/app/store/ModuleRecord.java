package app.store;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * One config module of the cloud store's "m_t" table (DefaultRegistry): its name (kept encoded, as in the "a"
 * table's m_n), when it was fetched (ut) and last read (l_s_t).
 */
public final class ModuleRecord {
    public static final Base64Codec codec = new Base64Codec();

    public final String name;
    public long updateTime;
    public long lastSeenTime;

    public ModuleRecord(String name, long updateTime, long lastSeenTime) {
        this.name = name;
        this.updateTime = updateTime;
        this.lastSeenTime = lastSeenTime;
    }

    /** The encoded name of the default module: the keys fetched without a module (""). */
    public static String getName() {
        return codec.encode("");
    }

    /** Module names as the tables keep them: Base64 of the UTF-8 name. */
    public static final class Base64Codec {
        public String encode(String name) {
            return name == null ? null : Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }
}
