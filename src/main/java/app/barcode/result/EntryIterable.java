/*
 * Iterable whose iterator() returns EmptyEntries.iterator() on each call.
 */
package app.barcode.result;

import java.util.Iterator;

public final class EntryIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return EmptyEntries.iterator();
    }
}
