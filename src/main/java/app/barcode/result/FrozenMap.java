/*
 * Before the superclass freezes the map, makeImmutable calls makeImmutable on every MessageKey
 * key, in both the indexed and overflow entries. It does this only when the map is not yet
 * immutable, so repeated calls skip the key loops.
 */
package app.barcode.result;

import java.util.Map;

public final class FrozenMap extends ModelFieldsDescriptor {
    public FrozenMap(int i) {
        super(i, null);
    }

    @Override
    public final void makeImmutable() {
        if (!isImmutable()) {
            for (int i = 0; i < size(); i++) {
                ((MessageKey) getEntry(i).getKey()).makeImmutable();
            }
            for (Map.Entry entry : (Iterable<Map.Entry>) getOverflowEntries()) {
                ((MessageKey) entry.getKey()).makeImmutable();
            }
        }
        super.makeImmutable();
    }
}
