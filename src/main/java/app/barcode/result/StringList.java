package app.barcode.result;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

/**
 * Read-only view of a list of strings; its list iterators (ImmutableListIterator) refuse changes.
 */
public final class StringList extends AbstractList<String> {
    public final List<String> list;

    public StringList(List<String> list) {
        this.list = list;
    }

    public static List<String> unwrap(StringList stringList) {
        return stringList.list;
    }

    @Override
    public String get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ImmutableListIterator(this, index);
    }
}
