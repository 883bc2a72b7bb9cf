package app.core.tree.sort.base.sorter.impl;

import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.Detector;
import app.core.tree.item.model.Header;
import app.core.tree.sort.base.Table.Cell;
import app.core.tree.sort.base.Table.Row;
import app.core.tree.sort.base.source.Source;

/** Base of the base sorters of one item type: computes keys, makes items, and moves positions in a Row. */
public abstract class AbstractSorter<T> {
    public final Source source;
    public final Detector compute;
    public final Row row;

    public AbstractSorter(Source source, Detector compute, Row row) {
        this.source = source;
        this.compute = compute;
        this.row = row;
    }

    public abstract int compute(T item);

    public abstract ColumnTable.Counter counterOf(Detector compute);

    public abstract T rowOf(Header.Item entry);

    public abstract T resolve(Cell cell, T item);

    public abstract void shift(Row source, int distance, int indexDst);

    public abstract void reorder(Row source, int distance, int src, int dst, int dim);
}
