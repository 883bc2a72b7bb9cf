package app.core.tree.item.model;

import java.util.HashMap;
import java.util.Map;

/** The parent sorter of the table columns: its counters, and one set of options per counter. */
public class AbstractSorter {
    private final Counters counters = new Counters();
    private final Map<ColumnTable.Counter, Options> options = new HashMap<>();

    public Counters getOptions() {
        return counters;
    }

    public synchronized Options apply(ColumnTable.Counter counter) {
        Options found = options.get(counter);
        if (found == null) {
            found = new Options();
            options.put(counter, found);
        }
        return found;
    }

    public static final class Counters {
        public final ColumnTable.Counter counter = new ColumnTable.Counter();
        public final ColumnTable.Counter daoCounter = new ColumnTable.Counter();
        public final ColumnTable.Counter tableCounter = new ColumnTable.Counter();
    }

    /** An item's key is its position among the items applied, in the order first seen. */
    public static final class Options extends ColumnTable.Positions {
        public int apply(Object item) {
            return positionOf(item);
        }
    }
}
