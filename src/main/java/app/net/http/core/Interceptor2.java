package app.net.http.core;

/**
 * Sees a task's request before it is sent (may return a replacement, or null to keep it) and its response after.
 */
public interface Interceptor2<I, O> {
    I prepareRequest(I request);

    O onResponse(O response);
}
