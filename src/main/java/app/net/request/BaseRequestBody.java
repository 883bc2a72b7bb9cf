package app.net.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;

import app.net.request.DeflateRequestBody;
import output.BodySink;

public abstract class BaseRequestBody extends BaseInterceptor {
    public final DeflateRequestBody body = new DeflateRequestBody(this);

    public abstract MediaType contentType();

    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(BodySink bufferedSink);

    @Override
    public void close() throws IOException {
    }

    @Override
    public final String buildUrl() {
        return endpoint();
    }

    @Override
    public final void applyBody(Request.Builder builder) {
        builder.post(body);
    }
}
