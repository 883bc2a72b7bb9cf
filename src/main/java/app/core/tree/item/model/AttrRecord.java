package app.core.tree.item.model;

/** An item app.core.tree.view.table.column.binding.ApiTask keys; items are told apart by identity. */
public final class AttrRecord {
}
