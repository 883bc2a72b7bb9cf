package ColumnTable.Counter;

/**
 * Base of the tree's keys (app.core.tree.item.model): the kind of key; each key orders itself against keys of its
 * own class.
 */
public abstract class AbstractKey<T> implements Comparable<T> {
    public final int kind;

    protected AbstractKey(int kind) {
        this.kind = kind;
    }
}
