package app.download.callback.result;

/**
 * The outcome of one queued task (DownloadQueue): its result, or its data with an error code and message.
 */
public interface TaskListener<T> {
    void onResult(T result);

    void onError(T data, int code, String message);
}
