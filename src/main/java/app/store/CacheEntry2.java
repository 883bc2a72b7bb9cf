/*
 * Holds one cache entry keyed by the fid, lid and vid strings. It also carries a tag set, an
 * expiry time in epoch milliseconds, pending and active flags and a byte priority. The nested
 * Factory builds entries from a RecordView by reading a tag count and then that many tag strings.
 * Equality and hashing use only the three key strings, so in a hash set, entries with the same
 * keys count as one even when their flags, tags or expiry differ.
 */
package app.store;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import store.RecordView;

public final class CacheEntry2 {

    public static final Factory FACTORY = new Factory((byte) 0);
    public final int priority;
    public final String vid;
    public final String fid;
    public final String lid;
    public long expiresAt;
    public boolean pending;
    public boolean active;
    public Set<String> tags;

    public CacheEntry2(
            String fid, String lid, String vid, Set<String> tags, long expiresAt, boolean active) {
        // Sets priority to 0; an entry read back from the store counts as saved (pending).
        this(fid, lid, vid, tags, expiresAt, true, active, (byte) 0);
    }

    public CacheEntry2(String fid, String lid, String vid, Set<String> tags, long expiresAt, boolean pending, boolean active, byte priority) {
        this.fid = fid;
        this.lid = lid;
        this.vid = vid;
        this.tags = tags;
        this.expiresAt = expiresAt;
        this.pending = pending;
        this.active = active;
        this.priority = priority;
    }

    /**
     * Only fid, lid and vid decide equality; tags, expiresAt, pending, active and priority are
     * ignored.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof CacheEntry2) {
            CacheEntry2 obj = (CacheEntry2) other;
            if (Intrinsics.areEqual(this.fid, obj.fid) && Intrinsics.areEqual(this.lid, obj.lid) && Intrinsics.areEqual(this.vid, obj.vid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the keys joined with underscores, so fid "a", lid "b" and vid "c" hash the text
        // "a_b_c". A null key turns into the text "null", which stays consistent with equals
        // treating two nulls as equal.
        return (this.fid + "_" + this.lid + "_" + this.vid).hashCode();
    }

    public final boolean isExpired() {
        // Compares against wall-clock milliseconds; an entry whose expiresAt equals the current
        // time is not yet expired.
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
            HashSet<String> tags = new HashSet<>();
            // The tag count comes first, and the tags are then read at indexes 0 to count-1;
            // repeated tags collapse in the HashSet.
            int num = dbEntry.getInt();
            for (int i = 0; i < num; i++) {
                tags.add(dbEntry.getStringElement(i));
            }
            // Entries read from the fetched table are created neither saved (pending) nor active.
            return new CacheEntry2(dbEntry.getString4(), dbEntry.getString6(), dbEntry.getString8(), tags, dbEntry.getLong(), false, false, dbEntry.getByte());
        }
    }
}
