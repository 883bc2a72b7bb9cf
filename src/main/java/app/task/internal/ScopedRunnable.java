/*
 * Runs a wrapped runnable inside an AutoCloseableRunnableScope built from the given
 * AbstractIterator, and closes the scope whether the run completes or throws.
 */
package app.task.internal;

public final class ScopedRunnable implements Runnable {

    public final AbstractIterator resource;
    public final Runnable runnable;

    public ScopedRunnable(AbstractIterator abstractIterator, Runnable runnable) {
        this.resource = abstractIterator;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        AbstractIterator abstractIterator = this.resource;
        Runnable runnable = this.runnable;
        AutoCloseableRunnableScope assets = new AutoCloseableRunnableScope(abstractIterator, null);
        try {
            runnable.run();
        } catch(Throwable th) {
            try {
                assets.close();
            } catch(Throwable ignored) {
                // do nothing
            }
            throw th;
        }
        assets.close();
    }
}
