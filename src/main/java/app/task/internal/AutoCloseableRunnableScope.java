package app.task.internal;

/**
 * Marks the queue as owned by the running thread while a task runs; closing it frees the queue
 * and hands the next queued task to its executor.
 */
public final class AutoCloseableRunnableScope implements AutoCloseable {

    public final AbstractIterator queue;

    public AutoCloseableRunnableScope(AbstractIterator queue, EmptyMarkerA marker) {
        this.queue = queue;
        AbstractIterator.getOwnerThread(queue).set(Thread.currentThread());
    }

    @Override
    public void close() {
        AbstractIterator.getOwnerThread(queue).set(null);
        AbstractIterator.drainQueue(queue);
    }
}
