/*
 * Keeps one process-wide queue of running Callback2 tasks, created lazily through
 * InstanceHolder.get. enqueue adds a task to the shared list and starts it with a wrapping
 * listener that forwards the result or error to the caller's listener and then removes the task.
 * cancelAll calls cancel on each task still in the list.
 */
package app.download.tasks;

import java.util.ArrayList;
import java.util.Iterator;

import app.download.callback.result.TaskListener;
import app.download.tasks.queue.api.AbstractConverter;
import app.download.tasks.request.Callback2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadQueue implements AbstractConverter {
    /**
     * Volatile so the unlocked first read in InstanceHolder.get sees a fully constructed queue.
     */
    public static volatile DownloadQueue instance;
    public static final InstanceHolder holder = new InstanceHolder(null);
    /**
     * Holds tasks passed to enqueue that have not yet reported a result or an error.
     */
    public final ArrayList<Callback2<?>> tasks = new ArrayList();

    public static final class InstanceHolder {
        public InstanceHolder() {
        }

        public InstanceHolder(DefaultConstructorMarker marker) {
            this();
        }

        // Lazily creates the shared queue with double-checked locking.
        public final DownloadQueue get() {
            DownloadQueue instance = DownloadQueue.access$getInstance();
            if (instance == null) {
                synchronized (this) {
                    // Checked again under the lock so that two threads that both saw null still
                    // create only one queue.
                    instance = DownloadQueue.access$getInstance();
                    if (instance == null) {
                        DownloadQueue downloadQueue = new DownloadQueue();
                        InstanceHolder holder = DownloadQueue.holder;
                        instance = downloadQueue;
                        DownloadQueue.instance = downloadQueue;
                    }
                }
            }
            return instance;
        }
    }

    public static final DownloadQueue access$getInstance() {
        return instance;
    }

    public DownloadQueue() {
    }

    @Override
    public Object update(String key, String field, Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object cancelAll(Continuation<? super Unit> continuation) {
        Iterator it = this.tasks.iterator();
        while (it.hasNext()) {
            ((Callback2) it.next()).cancel();
        }
        return Unit.INSTANCE;
    }

    @Override
    public <T> void enqueue(Callback2<T> callback2, TaskListener<T> listener) {
        // Added before execute starts the task, so a listener that fires right away removes an
        // entry that is already present instead of leaving a finished task behind.
        this.tasks.add(callback2);
        // Forwards the outcome to the caller, then drops the finished task from the queue.
        callback2.execute(new TaskListener() {
            @Override
            public void onResult(Object result) {
                listener.onResult((T) result);
                DownloadQueue.this.tasks.remove(callback2);
            }

            @Override
            public void onError(Object data, int code, String message) {
                listener.onError((T) data, code, message);
                DownloadQueue.this.tasks.remove(callback2);
            }
        });
    }
}
