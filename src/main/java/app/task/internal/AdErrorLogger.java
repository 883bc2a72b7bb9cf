/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.task.internal;

public final class AdErrorLogger {
}
