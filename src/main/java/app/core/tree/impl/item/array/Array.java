package app.core.tree.impl.item.array;

import java.util.Arrays;

/** The item sorters' array of positions: sized, swapped, and holding one current value. */
public class Array {
    private int[] values = new int[0];
    private int value;

    public void setSize(int size) {
        values = Arrays.copyOf(values, size);
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void swap(int first, int second) {
        int kept = values[first];
        values[first] = values[second];
        values[second] = kept;
    }

    public void exchange(int first, int second) {
        swap(first, second);
    }
}
