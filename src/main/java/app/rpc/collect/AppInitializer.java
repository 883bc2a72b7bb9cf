/*
 * ListIterator base whose add and set always throw, leaving only read-only traversal to
 * subclasses.
 */
package app.rpc.collect;

import java.util.ListIterator;

public abstract class AppInitializer<E> extends LoginListener<E> implements ListIterator<E> {
    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
