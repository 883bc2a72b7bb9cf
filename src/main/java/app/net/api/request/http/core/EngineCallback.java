package app.net.api.request.http.core;

/**
 * Told what an engine's call gave: its value, or a code and message (with null data).
 */
public interface EngineCallback<T> {
    void onSuccess(T value);

    void onError(T data, int code, String message);
}
