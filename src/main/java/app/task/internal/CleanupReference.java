package app.task.internal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** Phantom reference whose cleanup action runs once, when it is still in the tracked set. */
public final class CleanupReference extends PhantomReference<Object> implements AbstractConverter.Callback2 {
    public final Set references;
    public final Runnable cleanup;

    public CleanupReference(Object object, ReferenceQueue referenceQueue, Set references, Runnable cleanup, AccessMarker marker) {
        super(object, referenceQueue);
        this.references = references;
        this.cleanup = cleanup;
    }

    @Override
    public final void cleanUp() {
        // Removing from the tracked set decides who runs the action, so a second cleanUp call
        // returns early and the action runs only once.
        if (!this.references.remove(this)) {
            return;
        }

        this.clear();

        cleanup.run();
    }
}
