/*
 * Chainable builder that appends elements, one at a time or from an iterator, to the growable
 * array it inherits.
 */
package app.rpc.collect;

import java.util.Iterator;

public final class AccessibilityAppScanner<E> extends AppContext<E> {
    public AccessibilityAppScanner(int i) {
        super(4);
    }

    public final AccessibilityAppScanner<E> add(E obj) {
        super.append(obj);
        return this;
    }

    /**
     * Drains the iterator fully; a null element stops it with an exception from append.
     */
    public final AccessibilityAppScanner<E> addAll(Iterator<? extends E> it) {
        while (it.hasNext()) {
            super.append(it.next());
        }
        return this;
    }
}
