package app.net.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The OkHttp body of a {@link BaseRequestBody}: its content type, length and bytes come from the request.
 */
public final class BodyAdapter extends RequestBody {
    public final BaseRequestBody request;

    public BodyAdapter(BaseRequestBody request) {
        this.request = request;
    }

    @Override
    public MediaType contentType() {
        return request.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return request.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        request.writeTo(sink);
    }
}
