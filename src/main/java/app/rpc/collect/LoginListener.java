/*
 * Iterator base whose remove always throws UnsupportedOperationException.
 */
package app.rpc.collect;

import java.util.Iterator;

public abstract class LoginListener<E> implements Iterator<E> {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
