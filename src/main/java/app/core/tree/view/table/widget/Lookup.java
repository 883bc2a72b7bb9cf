package app.core.tree.view.table.widget;

import app.core.tree.sort.item.data.Resolver;

/** Answers the first item it was given that equals the one asked for (the item itself when new). */
public class Lookup extends Resolver {
    public <T> T get(T item) {
        return indexOf(item);
    }
}
