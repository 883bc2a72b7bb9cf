/*
 * Declares a final class with no fields, methods or declared constructors.
 */
package app.component.registry.vision.scanner.telemetry;

public final class EmptyHolder {}
