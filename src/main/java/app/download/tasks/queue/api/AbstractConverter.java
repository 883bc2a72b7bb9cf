package app.download.tasks.queue.api;

import app.download.callback.result.TaskListener;
import app.download.tasks.request.Callback2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The task queue DownloadQueue implements.
 */
public interface AbstractConverter {
    Object update(String key, String field, Object value, Continuation<? super Unit> continuation);

    Object cancelAll(Continuation<? super Unit> continuation);

    <T> void enqueue(Callback2<T> callback2, TaskListener<T> listener);
}
