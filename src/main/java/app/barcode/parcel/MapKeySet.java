/*
 * Presents the keys of a zzbs map as a Set. Size, contains and clear go straight to the map, while
 * iteration and removal use the Map from zzl() when it is non-null and otherwise fall back to
 * KeySetIterator or zzbs.zzh.
 */
package app.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbs;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapKeySet extends AbstractSet<Object> {
    public final zzbs map;

    public MapKeySet(zzbs map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    @Override
    public final Iterator<Object> iterator() {
        zzbs backing = this.map;
        Map delegate = backing.zzl();
        return delegate != null ? delegate.keySet().iterator() : new KeySetIterator(backing);
    }

    @Override
    public final boolean remove(Object object) {
        Map delegate = this.map.zzl();
        if (delegate != null) {
            return delegate.keySet().remove(object);
        }
        // With no delegate, zzbs.zzh does the removal: a result identical to zzi() is reported as
        // nothing removed, and any other result counts as a removal.
        if (zzbs.zzh(this.map, object) == zzbs.zzi()) return false;
        return true;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
