package app.core.tree.sort.item.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The node sorters' list of keys: inserted in order, pushed at the end, swapped, moved and removed by position. */
public class Array {
    private final List<Integer> values = new ArrayList<>();

    public void insert(int value) {
        int position = Collections.binarySearch(values, value);
        values.add(position < 0 ? -position - 1 : position, value);
    }

    public void push(int value) {
        values.add(value);
    }

    public void swap(int first, int second) {
        Collections.swap(values, first, second);
    }

    public void exchange(int first, int second) {
        swap(first, second);
    }

    public void move(int from, int to) {
        values.add(to, values.remove(from));
    }

    public void removeAt(int position) {
        values.remove(position);
    }
}
