/*
 * Binds AbstractSorter to DefaultRegistry items keyed through two columns of a source store. The
 * constructor takes the counter and detector columns from the source's info, plus an index for
 * each. keyOf resolves a key in the first index, appends it to the second and counts the lookup in
 * both columns. The swap and remove hooks mirror reordering onto an Array by key position and
 * ignore the type arguments.
 */
package app.core.tree.sort.item.node.model;

import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.DefaultRegistry;
import app.core.tree.item.model.Entry;
import app.core.tree.item.model.Store;
import app.core.tree.sort.item.data.Array;
import app.core.tree.sort.item.sort.Counter;

public class AbstractIterator extends AbstractSorter<DefaultRegistry> {
    public ColumnTable.Counter modelInfo = null;
    public ColumnTable.Counter detectorOptions = null;
    public Store.Index keyIndex = null;
    public Store.Index valueIndex = null;

    public AbstractIterator(Counter counter,
                            Store target,
                            Store source,
                            Array classifier) {
        super(counter, target, classifier);
        // With a null source all four fields stay null, so keyOf can only run on an instance built
        // with a source.
        if (source != null) {
            modelInfo = source.info().counter;
            detectorOptions = source.info().detector;
            keyIndex = source.indexOf(modelInfo);
            valueIndex = source.indexOf(detectorOptions);
        }
    }

    @Override
    public int keyOf(DefaultRegistry abstractKey) {
        int key = keyIndex.indexOf(abstractKey);
        valueIndex.add(key);
        modelInfo.count ++;
        detectorOptions.count ++;
        return key;
    }

    @Override
    public ColumnTable.Counter counterOf(Store sorter) {
        return sorter.info().counter;
    }

    @Override
    public DefaultRegistry itemOf(Entry.Counter tTarget) {
        return tTarget.create();
    }

    @Override
    public void onSwap(Array array, int key, int type, int oldKey, int oldType) {
        // A swap that keeps the same key leaves the array untouched.
        if (key != oldKey) {
            array.swap(key, oldKey);
        }
    }

    @Override
    public void onRemove(Array array,int start, int end) {
        array.removeAt(start);
    }
}
