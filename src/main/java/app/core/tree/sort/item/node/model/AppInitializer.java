/*
 * Binds AbstractSorter to FolderItem entries keyed through the snapshot column of a source store.
 * keyOf counts each lookup in that column and returns the item's position in its index. itemOf
 * builds a fresh item from a target entry, and lookup defers to the Resolver. Reordering is
 * mirrored onto an Array by type rather than by key.
 */
package app.core.tree.sort.item.node.model;

import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.Entry;
import app.core.tree.item.model.FolderItem;
import app.core.tree.item.model.Store;
import app.core.tree.sort.item.data.Array;
import app.core.tree.sort.item.data.Resolver;
import app.core.tree.sort.item.sort.Counter;

public class AppInitializer extends AbstractSorter<FolderItem> {
    public ColumnTable.Counter modelInfo = null;
    public Store.Index detectorOptions = null;
    public AppInitializer(Counter counter,
                          Store target,
                          Store source,
                          Array classifier) {
        super(counter, target, classifier);
        if (source != null) {
            // The assignment inside the call sets modelInfo first, so the index and the counter
            // refer to the same snapshot column; a null source leaves both null.
            detectorOptions = source.indexOf(modelInfo = source.info().snapshot);
        }
    }
    @Override
    public int keyOf(FolderItem folderItem) {
        modelInfo.count ++;
        return detectorOptions.indexOf(folderItem);
    }

    @Override
    public ColumnTable.Counter counterOf(Store sorter) {
        return sorter.info().snapshot;
    }

    @Override
    public FolderItem itemOf(Entry.Counter tTarget) {
        return tTarget.build();
    }

    @Override
    public FolderItem lookup(Resolver counter, FolderItem item) {
        return counter.indexOf(item);
    }

    @Override
    public void onSwap(Array array, int key, int type, int oldKey, int oldType) {
        // Equal types need no move, so a swap that keeps the type leaves the array as it is.
        if (type != oldType)
        array.move(type, oldType);
    }

    @Override
    public void onRemove(Array array, int key, int type) {
        array.insert(type);
    }
}
