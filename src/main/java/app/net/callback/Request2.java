/*
 * Contract that a request implements. It hands a result to deliver, or an error with an int and a
 * String to deliverError. It also exposes RequestParams grouping cache info, callback and request
 * objects, maps a URL string through resolveUrl and accepts text through log. AccountManager2
 * reads a request's params and passes the request to BodyLoggingInterceptor.
 */
package app.net.callback;

public interface Request2<T> {

    final class CacheInfo {
        public final boolean isEnabled() {
            throw null;
        }

        public final boolean isExpired() {
            throw null;
        }

        public final String getKey() {
            throw null;
        }

        public final void refresh() {
            throw null;
        }
    }

    final class CallbackBase {
    }

    final class Handle {
    }

    final class RequestBase {
    }

    final class RequestParams {
        public final CacheInfo getCacheInfo() {
            throw null;
        }

        public final CallbackBase getCallback() {
            throw null;
        }

        public final RequestBase getRequest() {
            throw null;
        }
    }

    void deliver(T t);

    void deliverError(T t, int i, String str);

    RequestParams getParams();

    String resolveUrl(String str);

    void log(String body);
}
