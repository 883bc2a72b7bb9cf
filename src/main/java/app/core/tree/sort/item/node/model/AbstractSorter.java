package app.core.tree.sort.item.node.model;

import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.Entry;
import app.core.tree.item.model.Store;
import app.core.tree.sort.item.data.Array;
import app.core.tree.sort.item.data.Resolver;
import app.core.tree.sort.item.sort.Counter;

/** Base of the node sorters of one item type: keys items, makes them, and moves their keys in an Array. */
public abstract class AbstractSorter<T> {
    public final Counter counter;
    public final Store target;
    public final Array classifier;

    public AbstractSorter(Counter counter, Store target, Array classifier) {
        this.counter = counter;
        this.target = target;
        this.classifier = classifier;
    }

    public abstract int keyOf(T item);

    public abstract ColumnTable.Counter counterOf(Store sorter);

    public abstract T itemOf(Entry.Counter target);

    public T lookup(Resolver resolver, T item) {
        return resolver.indexOf(item);
    }

    public abstract void onSwap(Array array, int key, int type, int oldKey, int oldType);

    public abstract void onRemove(Array array, int key, int type);
}
