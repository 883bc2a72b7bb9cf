package app.download.cache;

/**
 * What the downloader (AppContext) tells its listeners about a download id.
 */
public interface Callback2 {
    void onProgress(long id);

    void onBytes(long id, long bytes, long bytesTotal);

    void onComplete(long id);

    void onError(long id, String message);

    void onMessage(long id, String message);

    void onStatus(long id, int status);

    void onCancel(long id);

    void onFailure(long id, String message);

    void onSuccess(long id, String message);

    class EmptyCallback implements Callback2 {
        public void onProgress(long id) {
        }

        public void onBytes(long id, long bytes, long bytesTotal) {
        }

        public void onComplete(long id) {
        }

        public void onError(long id, String message) {
        }

        public void onMessage(long id, String message) {
        }

        public void onStatus(long id, int status) {
        }

        public void onCancel(long id) {
        }

        public void onFailure(long id, String message) {
        }

        public void onSuccess(long id, String message) {
        }
    }
}
