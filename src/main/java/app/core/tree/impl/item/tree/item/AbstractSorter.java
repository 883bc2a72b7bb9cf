package app.core.tree.impl.item.tree.item;

import app.core.tree.impl.item.array.Array;
import app.core.tree.impl.item.array.Values;
import app.core.tree.impl.item.impl.Context;
import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.TableModel;
import app.core.tree.item.model.generator.Generator;

/**
 * Base of the item sorters of one item type: keys items, makes them and resolves them; the two Array moves do
 * nothing unless a sorter overrides them.
 */
public abstract class AbstractSorter<T> {
    public final Context context;
    public final TableModel tableModel;
    public final Array array;

    public AbstractSorter(Context context, TableModel tableModel, Array array) {
        this.context = context;
        this.tableModel = tableModel;
        this.array = array;
    }

    public abstract int keyPart3(T item);

    public abstract ColumnTable.Counter keyPart3(TableModel tableModel);

    public abstract T keyPart3(Generator generator);

    public abstract T keyPart3(Values values, T item);

    public void keyPart3(Array array, int source, int destination) {
    }

    public void keyPart3(Array array, int p, int a, int b, int index) {
    }
}
