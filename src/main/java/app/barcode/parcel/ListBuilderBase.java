package app.barcode.parcel;

import java.util.Arrays;
import java.util.Collection;

/**
 * Collects items into a growing array; subclasses turn the first {@code size} items into a list.
 */
public abstract class ListBuilderBase extends BuilderBase {
    public Object[] items;
    public int size;
    public boolean built;

    public ListBuilderBase(int capacity) {
        this.items = new Object[capacity];
    }

    public final void appendItem(Object obj) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(items.length * 2, size + 1));
        }
        items[size++] = obj;
    }

    public final void appendAll(Iterable iterable) {
        if (iterable instanceof Collection && items.length < size + ((Collection) iterable).size()) {
            items = Arrays.copyOf(items, size + ((Collection) iterable).size());
        }
        for (Object obj : iterable) {
            appendItem(obj);
        }
    }
}
