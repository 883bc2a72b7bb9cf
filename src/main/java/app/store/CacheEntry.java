package app.store;

import android.content.ContentValues;

import java.nio.charset.StandardCharsets;

/**
 * One config value of the cloud store's "a" table (KeyValueStore): its key, value, the module it belongs to and
 * when that module was fetched (ut). The value is kept as a blob through the converter.
 */
public final class CacheEntry {
    public static final Converter converter = new Converter();

    public final String key;
    public final String value;
    public final String moduleName;
    public final long updateTime;

    public CacheEntry(String key, String value, String moduleName, long updateTime) {
        this.key = key;
        this.value = value;
        this.moduleName = moduleName;
        this.updateTime = updateTime;
    }

    /** The row KeyValueStore writes (the read count v_c is left to incrementCounts). */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", converter.encode(value));
        values.put("m_n", ModuleRecord.codec.encode(moduleName));
        values.put("ut", updateTime);
        return values;
    }

    /** A value's text to and from the table's blob (UTF-8). */
    public static final class Converter {
        public byte[] encode(String value) {
            return value == null ? null : value.getBytes(StandardCharsets.UTF_8);
        }

        public String decode(byte[] blob) {
            return blob == null ? null : new String(blob, StandardCharsets.UTF_8);
        }
    }
}
