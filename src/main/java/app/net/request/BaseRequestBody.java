/*
 * Base for request bodies: subclasses supply a content type, a writer and an endpoint; the
 * endpoint becomes the URL through buildUrl, and addHeaders attaches the BodyAdapter built with
 * this object as a POST body.
 */
package app.net.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;

import okio.BufferedSink;

public abstract class BaseRequestBody extends BaseInterceptor {
    public final BodyAdapter body = new BodyAdapter(this);

    public abstract MediaType contentType();

    /**
     * In OkHttp, -1 means the length is unknown.
     */
    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(BufferedSink bufferedSink);

    public abstract String endpoint();

    @Override
    public void computeLength() throws IOException {
    }

    @Override
    public final String buildUrl() {
        return endpoint();
    }

    @Override
    public final void addHeaders(Request.Builder builder) {
        builder.post(body);
    }
}
