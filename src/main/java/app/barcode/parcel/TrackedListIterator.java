/*
 * Wraps a ListIterator over a TrackedList's delegate list and calls checkModified before each
 * delegated operation. Adding through it also passes the list's modifications field to zzbe.zzd.
 * It fires onAddedToEmpty when the list was empty beforehand, while set does neither.
 */
package app.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbe;

import java.util.List;
import java.util.ListIterator;

/** A list iterator that tracks modifications to a {@link TrackedList}. */
public final class TrackedListIterator extends TrackedIteratorBase implements ListIterator {
    public final TrackedList trackedList;

    public TrackedListIterator(TrackedList trackedList) {
        super(trackedList);
        this.trackedList = trackedList;
    }

    public TrackedListIterator(TrackedList trackedList, int i) {
        // Opens the delegate's iterator at index i, so the first next() returns element i and
        // previous() returns element i - 1.
        super(trackedList, ((List) trackedList.delegate).listIterator(i));
        this.trackedList = trackedList;
    }

    @Override
    public final void add(Object obj) {
        // Emptiness must be read before inserting, because after a successful add the list is no
        // longer empty; only a 0-to-1 transition triggers onAddedToEmpty.
        boolean wasEmpty = trackedList.isEmpty();
        checkModified();
        ((ListIterator) iterator).add(obj);
        zzbe.zzd(trackedList.modifications);
        if (wasEmpty) {
            trackedList.onAddedToEmpty();
        }
    }

    @Override
    public final boolean hasPrevious() {
        checkModified();
        return ((ListIterator) iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        checkModified();
        return ((ListIterator) iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        checkModified();
        return ((ListIterator) iterator).previous();
    }

    @Override
    public final int previousIndex() {
        checkModified();
        return ((ListIterator) iterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        checkModified();
        ((ListIterator) iterator).set(obj);
    }
}
