package app.core.tree.item.model;

/** An item app.core.tree.impl.item.tree.item.LoginListener keys; items are told apart by identity. */
public final class LoginListenerElement {
}
