package app.barcode.result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sorted map of a message's extension fields: the first entries (up to the size it is made with) in a list, the
 * rest in an overflow map. FrozenMap freezes its keys with it.
 */
public class ModelFieldsDescriptor extends OwnerMap {
    public final int maxArraySize;
    public final List<NodeEntry> entries = new ArrayList<>();
    public final Map<Object, Object> overflow = new TreeMap<>();

    public ModelFieldsDescriptor(int maxArraySize, Object unused) {
        this.maxArraySize = maxArraySize;
    }

    public final boolean isImmutable() {
        return immutable;
    }

    public final int size() {
        return entries.size();
    }

    public final Map.Entry getEntry(int index) {
        return entries.get(index);
    }

    public final Iterable getOverflowEntries() {
        return overflow.entrySet();
    }
}
