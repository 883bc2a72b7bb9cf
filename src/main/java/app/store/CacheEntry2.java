package app.store;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import store.RecordView;

public final class CacheEntry2 {

    public static final Factory FACTORY = new Factory((byte) 0);
    public final byte flags;
    public final String group;
    public final String key;
    public final String value;
    public long expiresAt;
    public boolean persistent;
    public boolean compressed;
    public Set<String> tags;

    public CacheEntry2(
            String key, String value, String group, Set<String> tags, long expiresAt, boolean persistent) {
        // Sets flags to 0.
        this(key, value, group, tags, expiresAt, true, persistent, (byte) 0);
    }

    public CacheEntry2(String key, String value, String group, Set<String> tags, long expiresAt, boolean persistent, boolean compressed, byte flags) {
        this.key = key;
        this.value = value;
        this.group = group;
        this.tags = tags;
        this.expiresAt = expiresAt;
        this.persistent = persistent;
        this.compressed = compressed;
        this.flags = flags;
    }

    /**
     * Only key, value and group decide equality; tags, expiresAt, persistent, compressed and flags
     * are ignored.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof CacheEntry2) {
            CacheEntry2 obj = (CacheEntry2) other;
            if (Intrinsics.areEqual(this.key, obj.key) && Intrinsics.areEqual(this.value, obj.value) && Intrinsics.areEqual(this.group, obj.group)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields as equals; a null field becomes the text "null", so
        // equal objects always hash equally.
        return (this.key + "_" + this.value + "_" + this.group).hashCode();
    }

    public final boolean isExpired() {
        // Strictly earlier than now; an expiresAt of 0 is always expired.
        return expiresAt < System.currentTimeMillis();
    }

    @Override
    public final String toString() { return super.toString();
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(byte marker) {
            this();
        }

        public static CacheEntry2 create(RecordView dbEntry) {
            // Repeated tags collapse into one entry in the set.
            HashSet<String> tags = new HashSet<>();
            int num = dbEntry.getInt();
            for (int i = 0; i < num; i++) {
                tags.add(dbEntry.getStringElement(i));
            }
            // Entries read from the table are created with persistent and compressed both false.
            return new CacheEntry2(dbEntry.getString4(), dbEntry.getString6(), dbEntry.getString8(), tags, dbEntry.getLong(), false, false, dbEntry.getByte());
        }
    }
}
