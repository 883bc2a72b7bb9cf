package app.core.tree.item.model;

import java.util.HashMap;
import java.util.Map;

/** The node sorters' store: its counters, and one index of items per counter. */
public class Store {
    private final Info info = new Info();
    private final Map<ColumnTable.Counter, Index> indexes = new HashMap<>();

    public Info info() {
        return info;
    }

    public synchronized Index indexOf(ColumnTable.Counter counter) {
        Index index = indexes.get(counter);
        if (index == null) {
            index = new Index();
            indexes.put(counter, index);
        }
        return index;
    }

    public static final class Info {
        public final ColumnTable.Counter counter = new ColumnTable.Counter();
        public final ColumnTable.Counter detector = new ColumnTable.Counter();
        public final ColumnTable.Counter snapshot = new ColumnTable.Counter();
        public final ColumnTable.Counter version = new ColumnTable.Counter();
    }

    /** The items of one counter in the order first seen; an item's key is its position. */
    public static final class Index extends ColumnTable.Positions {
        public int indexOf(Object item) {
            return positionOf(item);
        }
    }
}
