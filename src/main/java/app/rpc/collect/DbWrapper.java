/*
 * Read-only ListIterator over positions 0 to size, fetching each element through the abstract get.
 */
package app.rpc.collect;

import java.util.NoSuchElementException;

public abstract class DbWrapper<E> extends AppInitializer<E> {
    public final int size;
    /**
     * The cursor sits between elements: next returns get(index), previous returns get(index - 1).
     */
    public int index;

    public DbWrapper(int i, int i2) {
        // The starting index is checked against the size before the fields are set.
        AppHost.checkPositionIndex(i2, i, "index");
        this.size = i;
        this.index = i2;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final E next() {
        // With size 3 and index 3, hasNext is false and next throws, but previous returns get(2)
        // and leaves index 2.
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Is -1 at the start, as ListIterator requires.
        return this.index - 1;
    }

    public abstract E get(int i);
}
