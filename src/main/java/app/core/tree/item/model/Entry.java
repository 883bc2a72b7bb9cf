package app.core.tree.item.model;

/** An item the app.core.tree.sort.base sorters key; its Counter makes the items of the node sorters. */
public final class Entry {

    /** Makes the node sorters' items; key() numbers the versions it makes from 0. */
    public static final class Counter {
        public int count;

        public DefaultRegistry create() {
            return new DefaultRegistry();
        }

        public FolderItem build() {
            return new FolderItem();
        }

        public KeyVersion key() {
            return new KeyVersion(count++);
        }
    }
}
