package app.store;

/** Told by DownloadTask how a cloud file's download ended. */
public interface DownloadListener {
    void onComplete();

    void onFailed();
}
