/*
 * Binds AbstractSorter to KeyVersion values held in the version column of a source store. The
 * constructor captures that column and its index. keyOf increments the column count before
 * returning the value's index, and itemOf takes the key from a target entry. Swaps exchange array
 * slots by type, and removals pass the type to push.
 */
package app.core.tree.sort.item.node.model;

import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.Entry;
import app.core.tree.item.model.KeyVersion;
import app.core.tree.item.model.Store;
import app.core.tree.sort.item.data.Array;
import app.core.tree.sort.item.data.Resolver;
import app.core.tree.sort.item.sort.Counter;

public class BufferPool extends AbstractSorter<KeyVersion> {
    public ColumnTable.Counter modelInfo = null;
    public Store.Index detectorOptions = null;
    public BufferPool(Counter counter,
                      Store target,
                      Store source,
                      Array classifier) {
        super(counter, target, classifier);
        if (source != null) {
            detectorOptions = source.indexOf(modelInfo = source.info().version);
        }
    }
    @Override
    public int keyOf(KeyVersion keyVersion) {
        // The count rises on every call, repeated lookups of one value included, so it tracks
        // lookups rather than distinct keys.
        modelInfo.count ++;
        return detectorOptions.indexOf(keyVersion);
    }

    @Override
    public ColumnTable.Counter counterOf(Store sorter) {
        return sorter.info().version;
    }

    @Override
    public KeyVersion itemOf(Entry.Counter tTarget) {
        return tTarget.key();
    }

    @Override
    public KeyVersion lookup(Resolver counter, KeyVersion item) {
        return counter.indexOf(item);
    }

    @Override
    public void onSwap(Array array, int key, int type, int oldKey, int oldType) {
        if (type != oldType)
        array.exchange(type, oldType);
    }

    @Override
    public void onRemove(Array array, int key, int type) {
        array.push(type);
    }
}
