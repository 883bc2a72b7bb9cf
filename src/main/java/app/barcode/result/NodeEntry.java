/*
 * Map entry tied to an OwnerMap and ordered by its Comparable key, so entries can be sorted or
 * searched by key; equals and hashCode follow the Map.Entry contract over key and value, and
 * setValue runs OwnerMap.checkMutable on the owner before changing anything.
 */
package app.barcode.result;

import java.util.Map;

public final class NodeEntry implements Map.Entry, Comparable {
    public final OwnerMap owner;
    public final Comparable key;
    public Object value;

    public NodeEntry(OwnerMap ownerMap, Comparable comparable, Object obj) {
        this.owner = ownerMap;
        this.key = comparable;
        this.value = obj;
    }

    /**
     * Null-safe equality: two nulls are equal, and null against a non-null value is unequal.
     */
    public static final boolean equal(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    @Override
    public final int compareTo(Object obj) {
        // Compares keys only; a non-NodeEntry argument throws ClassCastException and a null key
        // throws NullPointerException.
        return this.key.compareTo(((NodeEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Map.Entry qualifies, so an entry from another map with equal key and value counts as
        // equal.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return equal(this.key, entry.getKey()) && equal(this.value, entry.getValue());
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        // XOR of key and value hashes with null as 0, as Map.Entry requires; e.g. hashes 6 and 3
        // give 5.
        return hashCode ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        // The check runs before the write, so if it throws, the old value stays in place.
        OwnerMap.checkMutable(this.owner);
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // Capacity is both lengths plus one for "=", e.g. key "a" and value "bc" give 4 and
        // "a=bc".
        return new StringBuilder(valueOf2.length() + valueOf.length() + 1).append(valueOf).append("=").append(valueOf2).toString();
    }

    public final Comparable comparableKey() {
        return this.key;
    }
}
