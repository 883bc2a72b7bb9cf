/*
 * Pairs objects with cleanup runnables through CleanupReference objects tied to one
 * ReferenceQueue. register keeps each reference in a synchronized set, which keeps the reference
 * object strongly reachable. create registers the cleaner itself with the no-op DbWrapper
 * runnable. It then starts a thread that runs ReferenceCleaner over the same queue and set.
 */
package app.task.internal;

import androidx.annotation.NonNull;

import com.didiglobal.booster.instrument.ShadowThread;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Cleaner {

    public interface Cleanable {
        void clean();
    }

    public final ReferenceQueue queue;
    public final Set phantomReferences;

    public Cleaner() {
        this.queue = new ReferenceQueue();
        this.phantomReferences = Collections.synchronizedSet(new HashSet());
    }

    @NonNull
    public static Cleaner create() {
        Cleaner cleaner = new Cleaner();
        Runnable runnable = DbWrapper.INSTANCE;
        cleaner.register(cleaner, runnable);
        Thread thread = new ShadowThread(new ReferenceCleaner(cleaner.queue, cleaner.phantomReferences), "MlKitCleaner", "\u200bcom.google.mlkit.common.sdkinternal.Cleaner");
        // As a daemon, this thread does not keep the process alive on its own.
        thread.setDaemon(true);
        ShadowThread.setThreadName(thread, "\u200bcom.google.mlkit.common.sdkinternal.Cleaner");
        thread.start();
        return cleaner;
    }

    @NonNull
    public Cleanable register(@NonNull final Object obj, @NonNull final Runnable runnable) {
        CleanupReference cleanupReference = new CleanupReference(obj, this.queue, this.phantomReferences, runnable, null);
        this.phantomReferences.add(cleanupReference);
        return cleanupReference;
    }
}
