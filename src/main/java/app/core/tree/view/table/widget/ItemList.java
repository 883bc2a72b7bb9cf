package app.core.tree.view.table.widget;

import app.core.tree.sort.item.data.Array;

/** The columns' list of positions, the node sorters' Array: added at the end, inserted, moved, swapped, removed. */
public class ItemList extends Array {

    public void add(int value) {
        push(value);
    }

    public void remove(int position) {
        removeAt(position);
    }

    public void reorder(int from, int to) {
        move(from, to);
    }
}
