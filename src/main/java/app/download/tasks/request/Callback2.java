package app.download.tasks.request;

import app.download.callback.result.TaskListener;

/**
 * A task that DownloadQueue runs: execute() reports its outcome to the listener; cancel() stops it.
 */
public interface Callback2<T> {
    void execute(TaskListener<T> listener);

    void cancel();
}
