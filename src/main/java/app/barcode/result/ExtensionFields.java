package app.barcode.result;

import java.util.Map;

/**
 * The extension fields of a ScanSettings message in a FrozenMap: its builder clones them before a change and
 * freezes them when it builds.
 */
public final class ExtensionFields {
    public final FrozenMap fields;

    public ExtensionFields(FrozenMap fields) {
        this.fields = fields;
    }

    @Override
    public final ExtensionFields clone() {
        FrozenMap copy = new FrozenMap(fields.maxArraySize);
        for (int i = 0; i < fields.size(); i++) {
            Map.Entry entry = fields.getEntry(i);
            copy.entries.add(new NodeEntry(copy, (Comparable) entry.getKey(), entry.getValue()));
        }
        copy.overflow.putAll(fields.overflow);
        return new ExtensionFields(copy);
    }

    public final void makeImmutable() {
        fields.makeImmutable();
    }
}
