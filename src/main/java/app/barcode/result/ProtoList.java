package app.barcode.result;

import java.util.ArrayList;
import java.util.Collection;

/**
 * List held by a repeated field of a message; frozen by makeImmutable when the message is built.
 */
public class ProtoList extends ArrayList<Object> {
    public boolean modifiable = true;

    public ProtoList() {
    }

    public ProtoList(Collection<?> items) {
        super(items);
    }

    public final boolean isModifiable() {
        return modifiable;
    }

    public final void makeImmutable() {
        modifiable = false;
    }

    // A modifiable copy with room for the given number of items.
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        ProtoList copy = new ProtoList();
        copy.ensureCapacity(capacity);
        copy.addAll(this);
        return copy;
    }
}
