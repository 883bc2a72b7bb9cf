/*
 * Empty abstract class; the login factory builds a different, imported AppInitializer.
 */
package account.login.internal;

public abstract class AppInitializer {
}
