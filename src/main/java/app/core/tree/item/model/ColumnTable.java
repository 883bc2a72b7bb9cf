package app.core.tree.item.model;

/** The tree's per-type tables; the sorters share their counters. */
public final class ColumnTable {
    private ColumnTable() {
    }

    /** A per-type counter: items keyed (count) and changes made (version). */
    public static final class Counter {
        public int count;
        public int version;
    }
}
