/*
 * Presents one key of a zzbs map as an entry view and caches the slot index where that key was
 * found. When zzl returns a delegate Map, reads and writes go straight to it. Otherwise
 * refreshIndex rechecks the cached slot, and the value is then read or replaced at that slot.
 */
package app.core.gms.internal.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbs;

import java.util.Map;

public final class MapEntry extends DownloadListener2 {
    public final zzbs map;
    public final Object key;
    public int index;

    public MapEntry(zzbs map, int index) {
        this.map = map;
        Object key = zzbs.zzg(map, index);
        this.key = key;
        this.index = index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map map = this.map.zzl();
        if (map != null) {
            return map.get(this.key);
        }
        // Refreshing first keeps the cached slot valid if the map changed after construction. An
        // index of -1 means the key is absent, so null is returned.
        this.refreshIndex();
        int current = this.index;
        return current == -1 ? null : zzbs.zzj(this.map, current);
    }

    @Override
    public final Object setValue(Object object) {
        Map map = this.map.zzl();
        if (map != null) {
            return map.put(this.key, object);
        }
        this.refreshIndex();
        int current = this.index;
        // When the key is gone, put adds it again, and there is no previous value to return.
        if (current == -1) {
            this.map.put(this.key, object);
            return null;
        }
        Object previous = zzbs.zzj(this.map, current);
        zzbs.zzm(this.map, this.index, object);
        return previous;
    }

    // Looks the key up again when the cached index no longer points at it.
    public final void refreshIndex() {
        int current = this.index;
        // The bounds check runs before zzg, so a map that has shrunk is never indexed past its
        // size.
        if (current == -1 || current >= this.map.size() || !ObjectEquality.equal(this.key, zzbs.zzg(this.map, this.index))) {
            this.index = zzbs.zzc(this.map, this.key);
        }
    }
}
