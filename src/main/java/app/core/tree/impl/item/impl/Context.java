package app.core.tree.impl.item.impl;

/** The context an item sorter (app.core.tree.impl.item.tree.item.AbstractSorter) is made with. */
public class Context {
}
