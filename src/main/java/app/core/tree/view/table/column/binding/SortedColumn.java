package app.core.tree.view.table.column.binding;

import app.core.tree.item.model.AbstractSorter;
import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.entry.Entry;
import app.core.tree.view.table.source.Store;
import app.core.tree.view.table.widget.ItemList;
import app.core.tree.view.table.widget.Lookup;

/** Base of the table columns of one item type: keys items, reads them from cells, and moves positions in an ItemList. */
public abstract class SortedColumn<T> {
    public final Store source;
    public final AbstractSorter child;
    public final ItemList view;

    public SortedColumn(Store source, AbstractSorter child, ItemList view) {
        this.source = source;
        this.child = child;
        this.view = view;
    }

    public abstract int apply(T item);

    public abstract ColumnTable.Counter apply(AbstractSorter sorter);

    public abstract T apply(Entry cell);

    public abstract T apply(Lookup lookup, T item);

    public abstract void apply(ItemList list, int start, int end);

    public abstract void apply(ItemList list, int start, int end, int targetStart, int targetEnd);
}
