package app.core.tree.item.model;

/** An item app.core.tree.sort.item.node.model.AppInitializer keys; items are told apart by identity. */
public final class FolderItem {
}
