/*
 * A raw set base that routes removeAll through SetUtils and makes retainAll throw
 * NullPointerException for a null collection.
 */
package app.barcode.parcel;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class AbstractSetBase extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        return SetUtils.removeAll(this, collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        if (collection == null) {
            throw null;
        }
        return super.retainAll(collection);
    }
}
