package app.core.tree.item.model;

/** The base sorters' header: each Item holds a value and builds an Entry. */
public final class Header {
    private Header() {
    }

    public static final class Item {
        private final int value;

        public Item(int value) {
            this.value = value;
        }

        public Integer value() {
            return value;
        }

        public Entry build() {
            return new Entry();
        }
    }
}
