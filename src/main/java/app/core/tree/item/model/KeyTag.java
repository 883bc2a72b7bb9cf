package app.core.tree.item.model;

/** A key's tag: its version and the number of its key type. */
public final class KeyTag {
    public final KeyVersion version;
    public final int type;

    public KeyTag(KeyVersion version, int type) {
        this.version = version;
        this.type = type;
    }
}
