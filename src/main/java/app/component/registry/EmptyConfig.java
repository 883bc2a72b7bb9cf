/*
 * Empty final class with no members, declared in the registry package.
 */
package app.component.registry;

public final class EmptyConfig {}
