package app.net.http;

import java.nio.charset.Charset;

import app.analytics.params.keys.StringDecoder;
import app.net.http.core.Interceptor2;
import okio.Buffer;
import okio.BufferedSource;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BodyReader implements Interceptor2<Request, Response> {
    @Override public Response onResponse(Response input) {
        if (input == null) {
            readBody((String) null);
            return null;
        }

        final BufferedSource source = input.body().source();
        Buffer buffer = null;

        try {
            source.request(Long.MAX_VALUE);
            buffer = source.buffer();
            // reads a copy so the response body itself stays unread
            readBody(buffer.clone().readString(Charset.forName(StringDecoder.decode(""))));
        } finally {
            if (buffer != null) buffer.close();
        }

        return input;
    }

    public abstract String readBody(String body);
}
