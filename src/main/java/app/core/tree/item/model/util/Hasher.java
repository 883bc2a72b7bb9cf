package app.core.tree.item.model.util;

import java.util.Arrays;

/** Hash of the parts of the tree's keys; arrays hash by their contents. */
public final class Hasher {
    private Hasher() {
    }

    public static int hash(Object... parts) {
        return Arrays.deepHashCode(parts);
    }
}
