package app.core.tree.impl.item.array;

import java.util.HashMap;
import java.util.Map;

/** Answers the first item it was given that equals the one asked for (the item itself when new). */
public class Values {
    private final Map<Object, Object> items = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T resolve(T item) {
        Object known = items.get(item);
        if (known == null) {
            items.put(item, item);
            return item;
        }
        return (T) known;
    }
}
