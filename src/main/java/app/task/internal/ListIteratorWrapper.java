/*
 * Holds an executor and runnable pair for AbstractIterator's queue; the marker argument is
 * ignored.
 */
package app.task.internal;

import java.util.concurrent.Executor;

public final class ListIteratorWrapper {
    public final Runnable runnable;
    public final Executor executor;

    public ListIteratorWrapper(Executor executor, Runnable runnable, EmptyMarkerB marker) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
