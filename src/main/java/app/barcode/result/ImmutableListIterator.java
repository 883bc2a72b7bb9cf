/*
 * Read-only ListIterator over a StringList. It opens a delegate iterator at the given index on the
 * list that StringList.unwrap returns, then forwards navigation and index queries to it, casting
 * elements to String. add, set and remove always throw UnsupportedOperationException.
 */
package app.barcode.result;

import java.util.ListIterator;

public final class ImmutableListIterator implements ListIterator {
    public final ListIterator iterator;
    public final StringList list;
    public final int index;

    public ImmutableListIterator(StringList stringList, int n) {
        this.list = stringList;
        this.index = n;
        // Starting at index means the first next() returns the element at that index. By the List
        // contract, an index outside 0..size throws IndexOutOfBoundsException.
        this.iterator = StringList.unwrap(this.list).listIterator(this.index);
    }

    @Override
    public final void add(Object object) {
        // The cast runs before the throw, so a non-String argument fails with ClassCastException
        // instead of UnsupportedOperationException.
        String string = (String)object;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final Object next() {
        return (String)this.iterator.next();
    }

    @Override
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String)this.iterator.previous();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object object) {
        String string = (String)object;
        throw new UnsupportedOperationException();
    }
}
