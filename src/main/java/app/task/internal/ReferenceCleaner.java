/*
 * Takes references from a reference queue and runs each one's clean, which removes it from the
 * tracked set. The loop stops once that set is empty.
 */
package app.task.internal;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleaner implements Runnable {
    public final ReferenceQueue queue;
    public final Set references;

    public ReferenceCleaner(ReferenceQueue referenceQueue, Set  references) {
        this.queue = referenceQueue;
        this.references = references;
    }

    @Override
    public final void run() {
        ReferenceQueue referenceQueue = this.queue;
        Set hashSet = this.references;
        while(!hashSet.isEmpty()) {
            try {
                // remove blocks until a reference is enqueued.
                CleanupReference cleanupReference = (CleanupReference) referenceQueue.remove();
                cleanupReference.clean();
            } catch(InterruptedException ignored) {
                // do nothing
            }
        }
    }
}
