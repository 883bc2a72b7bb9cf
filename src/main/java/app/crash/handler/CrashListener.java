/*
 * Marker type: HandlerWrapper returns any handler of this type as it is.
 */
package app.crash.handler;

public interface CrashListener extends Thread.UncaughtExceptionHandler {
}
