package app.core.tree.impl.item.array;

import app.core.tree.sort.item.data.Resolver;

/** Answers the first item it was given that equals the one asked for (the item itself when new). */
public class Values extends Resolver {
    public <T> T resolve(T item) {
        return indexOf(item);
    }
}
