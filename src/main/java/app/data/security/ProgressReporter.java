/*
 * Callback that receives a key with the uploaded and total sizes to report progress.
 */
package app.data.security;

public interface ProgressReporter {
    void onProgress(String key, long uploadedSize, long totalSize);
}
