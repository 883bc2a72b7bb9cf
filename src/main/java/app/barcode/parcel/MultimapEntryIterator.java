/*
 * Walks the entries of the multimap's modelInfo map and returns each key with its value collection
 * passed through factory.zzb, wrapped in a zzby. remove() deletes the current entry through the
 * entry-set iterator, passes the factory and the removed collection's size to zzbe.zzg, and then
 * clears that collection. lastValues holds the collection from the latest next() and is reset to
 * null by remove(), so each remove() needs a next() before it.
 */
package app.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzby;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterator over the entries of a TypeEighteenDecoder's backing map. Remove
 * removes the entire value collection of the last returned key.
 */
public final class MultimapEntryIterator implements Iterator {
    public final Iterator delegate;
    public final TypeEighteenDecoder multimap;
    public Collection lastValues;

    public MultimapEntryIterator(TypeEighteenDecoder multimap) {
        this.multimap = multimap;
        this.delegate = multimap.modelInfo.entrySet().iterator();
    }

    @Override public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override public final Object next() {
        Map.Entry entry = (Map.Entry) delegate.next();
        this.lastValues = (Collection) entry.getValue();
        Object key = entry.getKey();
        Collection wrapped = multimap.factory.zzb(key, (Collection) entry.getValue());
        return new zzby(key, wrapped);
    }

    @Override public final void remove() {
        AdErrorLogger.checkState(
                this.lastValues != null, "no calls to next() since the last call to remove()");
        delegate.remove();
        // The size is read before the clear on the next line, because after clearing it would be
        // 0; for an entry holding 3 values, zzg receives 3.
        zzbe.zzg(this.multimap.factory, lastValues.size());
        this.lastValues.clear();
        // Resetting to null makes a second remove() without a fresh next() fail the check above
        // instead of removing another entry.
        this.lastValues = null;
    }
}
