package app.core.tree.item.model;

/** An item app.core.tree.view.table.column.binding.AttrDao keys; items are told apart by identity. */
public final class ItemTableV2 {
}
