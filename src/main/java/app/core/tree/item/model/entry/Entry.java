package app.core.tree.item.model.entry;

import app.core.tree.item.model.AttrRecord;
import app.core.tree.item.model.ItemTableV2;
import app.core.tree.item.model.TripleKey;

/** A table cell: the record, table and key the three columns read. */
public class Entry {
    private final AttrRecord dao;
    private final ItemTableV2 table;
    private final TripleKey key;

    public Entry(AttrRecord dao, ItemTableV2 table, TripleKey key) {
        this.dao = dao;
        this.table = table;
        this.key = key;
    }

    public AttrRecord dao() {
        return dao;
    }

    public ItemTableV2 table() {
        return table;
    }

    public TripleKey key() {
        return key;
    }
}
