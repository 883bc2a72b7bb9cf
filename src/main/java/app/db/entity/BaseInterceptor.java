package app.db.entity;

import okhttp3.Request;

/**
 * A step of an account request that may rewrite the request before it is sent. The base keeps the request as it
 * is and has no cache key.
 */
public class BaseInterceptor {
    public String getKey(String url) {
        return null;
    }

    public Request process(Request request) {
        return request;
    }
}
