package app.core.tree.sort.item.sort;

/** The counter a node sorter (app.core.tree.sort.item.node.model.AbstractSorter) is made with. */
public class Counter {
}
