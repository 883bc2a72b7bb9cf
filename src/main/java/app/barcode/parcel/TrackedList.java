/*
 * List view over a delegate list that reports size changes to a zzbe owner. Reads and most writes
 * call checkAccess first, then forward to the delegate. add, addAll and remove call owner methods
 * zzd, zzf and zze. onBecameNonEmpty runs when the list goes from empty to non-empty. subList
 * builds nested views through the owner's zzi.
 */
package app.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbe;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public class TrackedList extends TrackedCollection implements List {
    public final zzbe owner;

    public TrackedList(zzbe owner, Object key, List delegate, TrackedCollection parent) {
        super(owner, key, delegate, parent);
        this.owner = owner;
    }

    @Override // java.util.List
    public final void add(int index, Object element) {
        checkAccess();
        // Emptiness is taken before the insert, since the delegate is never empty afterwards, so
        // onBecameNonEmpty fires only on the transition.
        boolean isEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(index, element);
        zzbe.zzd(this.owner);
        if (isEmpty) {
            onBecameNonEmpty();
        }
    }

    @Override // java.util.List
    public final boolean addAll(int index, Collection elements) {
        // An empty collection returns false at once, without touching the delegate or the owner.
        if (elements.isEmpty()) {
            return false;
        }
        // Size is taken before the insert so that the delta can be computed, for example 3
        // elements plus 2 added gives zzf a count of 5 − 3 = 2.
        int size = size();
        boolean addAll = ((List) this.delegate).addAll(index, elements);
        // When the delegate reports no change, nothing is sent to the owner.
        if (!addAll) {
            return addAll;
        }
        zzbe.zzf(this.owner, this.delegate.size() - size);
        // A size of 0 before the insert means this call made the list non-empty.
        if (size == 0) {
            onBecameNonEmpty();
            return addAll;
        }
        return addAll;
    }

    @Override // java.util.List
    public final Object get(int index) {
        checkAccess();
        return ((List) this.delegate).get(index);
    }

    @Override // java.util.List
    public final int indexOf(Object o) {
        checkAccess();
        return ((List) this.delegate).indexOf(o);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object o) {
        checkAccess();
        return ((List) this.delegate).lastIndexOf(o);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        checkAccess();
        return new TrackedListIterator(this);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int index) {
        checkAccess();
        return new TrackedListIterator(this, index);
    }

    @Override // java.util.List
    public final Object remove(int index) {
        checkAccess();
        Object remove = ((List) this.delegate).remove(index);
        // The owner hears of the removal before the onRemoved hook runs.
        zzbe.zze(this.owner);
        onRemoved();
        return remove;
    }

    @Override // java.util.List
    public final Object set(int index, Object element) {
        checkAccess();
        // set replaces an element in place and leaves the size unchanged, so no owner method is
        // called.
        return ((List) this.delegate).set(index, element);
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        checkAccess();
        zzbe zzbe = this.owner;
        Object key = this.key;
        List subList = ((List) this.delegate).subList(fromIndex, toIndex);
        TrackedCollection trackedCollection = this.parent;
        // The new view gets this list's parent, or this list itself when it has none, as its
        // parent.
        return zzbe.zzi(key, subList, trackedCollection == null ? this : trackedCollection);
    }
}
