package app.barcode.result;

import java.util.Map;

/**
 * Entry of a field map whose value is a LazyField; reads and writes go to the wrapped entry.
 */
public final class LazyEntry implements Map.Entry {
    public final Map.Entry entry;

    public LazyEntry(Map.Entry entry, Object unused) {
        this.entry = entry;
    }

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        return entry.getValue();
    }

    @Override
    public Object setValue(Object value) {
        return entry.setValue(value);
    }
}
