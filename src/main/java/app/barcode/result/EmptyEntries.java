package app.barcode.result;

import java.util.Collections;
import java.util.Iterator;

/** The entries of an empty set of fields: there are none. */
public final class EmptyEntries {
    public static Iterator iterator() {
        return Collections.emptyIterator();
    }
}
