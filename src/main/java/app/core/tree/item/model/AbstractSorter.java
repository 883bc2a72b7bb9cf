package app.core.tree.item.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
    public static final class Options {
        private final List<Object> items = new ArrayList<>();

        public int apply(Object item) {
        int position = items.indexOf(item);
        if (position < 0) {
            items.add(item);
            position = items.size() - 1;
        }
        return position;
        }
    }
}
