package app.core.tree.item.model;

import java.util.ArrayList;
import java.util.List;

/** The tree's per-type tables; the sorters share their counters. */
public final class ColumnTable {
    private ColumnTable() {
    }

    /** A per-type counter: items keyed (count) and changes made (version). */
    public static final class Counter {
        public int count;
        public int version;
    }

    /** Items in the order first seen; an item's key is its position. */
    public static class Positions {
        private final List<Object> items = new ArrayList<>();

        public int positionOf(Object item) {
            int position = items.indexOf(item);
            if (position < 0) {
                items.add(item);
                position = items.size() - 1;
            }
            return position;
        }

        public void add(Object item) {
            items.add(item);
        }
    }
}
