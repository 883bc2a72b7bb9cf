package app.core.tree.sort.base.source;

/** The source a base sorter (app.core.tree.sort.base.sorter.impl.AbstractSorter) is made with. */
public class Source {
}
