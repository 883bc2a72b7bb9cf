/*
 * Wraps a map-entry iterator so that entries whose value is a LazyField come back inside a
 * LazyEntry. All other entries, hasNext and remove go straight to the underlying iterator.
 */
package app.barcode.result;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public final Iterator iterator;

    public EntryIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // The cast throws ClassCastException if the wrapped iterator yields anything other than a
        // Map.Entry.
        Map.Entry entry = (Map.Entry)this.iterator.next();
        if (entry.getValue() instanceof LazyField) {
            return new LazyEntry(entry, null);
        }
        return entry;
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
