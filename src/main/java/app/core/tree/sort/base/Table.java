package app.core.tree.sort.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.tree.sort.item.data.Resolver;

/** The base sorters' table: its Rows hold positions, an index and a level; its Cells resolve items. */
public final class Table {
    private Table() {
    }

    public static class Row {
        public final List<Integer> values = new ArrayList<>();
        public int index;
        public int level;

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void swap(int first, int second) {
            Collections.swap(values, first, second);
        }

        public void move(int from, int to) {
            values.add(to, values.remove(from));
        }
    }

    /** Answers the first item it was given that equals the one asked for (the item itself when new). */
    public static class Cell extends Resolver {
        public <T> T resolve(T item) {
            return indexOf(item);
        }
    }
}
