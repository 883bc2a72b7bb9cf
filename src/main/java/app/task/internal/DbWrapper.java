/*
 * Shared runnable whose run does nothing; Cleaner registers it as its own cleanup action.
 */
package app.task.internal;

public final class DbWrapper implements Runnable {
    public static final DbWrapper INSTANCE = new DbWrapper();

    @Override
    public final void run() {
    }
}
