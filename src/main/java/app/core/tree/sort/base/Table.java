package app.core.tree.sort.base;

import app.core.tree.sort.item.data.Array;
import app.core.tree.sort.item.data.Resolver;

/** The base sorters' table: its Rows hold positions (the node sorters' Array), an index and a level; its Cells resolve items. */
public final class Table {
    private Table() {
    }

    public static class Row extends Array {
        public int index;
        public int level;

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /** Answers the first item it was given that equals the one asked for (the item itself when new). */
    public static class Cell extends Resolver {
        public <T> T resolve(T item) {
            return indexOf(item);
        }
    }
}
