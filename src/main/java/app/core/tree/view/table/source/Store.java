package app.core.tree.view.table.source;

/** The store a table column (app.core.tree.view.table.column.binding.SortedColumn) is made with. */
public class Store {
}
