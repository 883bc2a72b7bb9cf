package app.sdk.account.net.http;

/** What a request reports: start, the parsed result or a failure code and message, finish. */
public interface ResultCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onFailure(int code, String message);

    void onFinish();
}
