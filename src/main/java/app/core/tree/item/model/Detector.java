package app.core.tree.item.model;

import java.util.HashMap;
import java.util.Map;

/** The base sorters' detector: its counters, and one set of options per counter. */
public class Detector {
    private final Info info = new Info();
    private final Map<ColumnTable.Counter, Options> options = new HashMap<>();

    public Info info() {
        return info;
    }

    public synchronized Options options(ColumnTable.Counter counter) {
        Options found = options.get(counter);
        if (found == null) {
            found = new Options();
            options.put(counter, found);
        }
        return found;
    }

    public static final class Info {
        public final ColumnTable.Counter counter = new ColumnTable.Counter();
        public final ColumnTable.Counter valueCounter = new ColumnTable.Counter();
    }

    /** Positions of the items checked (in the order first seen) and one stored value. */
    public static final class Options extends ColumnTable.Positions {
        private int value;

        public int check(Object item) {
            return positionOf(item);
        }

        public int read() {
            return value;
        }

        public void write(int value) {
            this.value = value;
        }
    }
}
