package app.net.http.core;

/**
 * Told the course of a request: started, its parsed result or its failure (code, message), finished.
 */
public interface ResultCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onFailure(int code, String message);

    void onFinish();
}
