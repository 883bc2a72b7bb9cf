package app.task.internal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** Phantom reference whose cleanup action runs once, when it is still in the tracked set. */
public final class CleanupReference extends PhantomReference<Object> implements Cleaner.Cleanable {
    public final Set references;
    public final Runnable cleanup;

    public CleanupReference(Object object, ReferenceQueue referenceQueue, Set references, Runnable cleanup, EmptyMarkerB marker) {
        super(object, referenceQueue);
        this.references = references;
        this.cleanup = cleanup;
    }

    @Override
    public final void clean() {
        // Removing from the tracked set decides who runs the action, so a second clean call
        // returns early and the action runs only once.
        if (!this.references.remove(this)) {
            return;
        }

        this.clear();

        cleanup.run();
    }
}
