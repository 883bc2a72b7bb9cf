package app.core.tree.view.table.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The columns' list of positions: added at the end, inserted in order, moved, swapped and removed. */
public class ItemList {
    private final List<Integer> values = new ArrayList<>();

    public void add(int value) {
        values.add(value);
    }

    public void insert(int value) {
        int position = Collections.binarySearch(values, value);
        values.add(position < 0 ? -position - 1 : position, value);
    }

    public void remove(int position) {
        values.remove(position);
    }

    public void move(int from, int to) {
        values.add(to, values.remove(from));
    }

    public void reorder(int from, int to) {
        move(from, to);
    }

    public void swap(int first, int second) {
        Collections.swap(values, first, second);
    }
}
