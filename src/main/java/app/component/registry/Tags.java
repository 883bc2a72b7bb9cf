package app.component.registry;

/**
 * Declares an empty final class with no fields, methods or constructors.
 */
public final class Tags {
}
