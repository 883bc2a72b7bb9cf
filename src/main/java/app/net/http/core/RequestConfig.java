package app.net.http.core;

import app.sdk.account.net.http.ResultCallback;

/**
 * Builds the request of a task: method (17 post, 34 get), url, body, interceptors, response parser and callback.
 */
public interface RequestConfig<T> {
    RequestConfig method(int method);

    RequestConfig url(String url);

    RequestConfig body(Object body);

    RequestConfig addInterceptor(Interceptor2 interceptor);

    RequestConfig detector(AccessibilityAppScanner parser);

    RequestConfig callback(ResultCallback callback);

    ConfigBuilderBase build();
}
