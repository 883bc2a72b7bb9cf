package app.core.tree.item.model;

/** An item app.core.tree.impl.item.tree.item.AbstractConverter keys; items are told apart by identity. */
public final class AbstractConverterElement {
}
