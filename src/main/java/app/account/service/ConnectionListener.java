package app.account.service;

/**
 * Marks a ConnectionState; nothing is called through it.
 */
public interface ConnectionListener {
}
