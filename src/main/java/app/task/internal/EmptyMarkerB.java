/*
 * Declares an empty final class that CleanupReference takes as a constructor parameter.
 */
package app.task.internal;

public final class EmptyMarkerB {
}
