package http.logging;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import app.net.callback.Request2;
import app.analytics.params.keys.StringDecoder;

public final class BodyLoggingInterceptor implements Interceptor {

    public final Request2<?> logger;

    public static final Charset UTF8;

    public BodyLoggingInterceptor(Request2<?> logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = logRequest(chain.request());
        Response response = chain.proceed(request);
        return logResponse(response);
    }

    public final Request logRequest(Request request) {
        return request;
    }

    public final Response logResponse(Response response) throws IOException {
        ResponseBody body = response.body();

        if (response.code() == 200 && body != null) {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();

            Charset charset = UTF8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            Utf8Utils.Utf8Checker utf8Checker = Utf8Utils.INSTANCE;
            if (utf8Checker.isUtf8(buffer)) {
                String content = buffer.clone().readString(charset);
                logger.log(content);

                response = response.newBuilder()
                        .body(ResponseBody.Companion.create(contentType, content))
                        .build();
            }
        }

        return response;
    }

    static {
        new Companion();
        UTF8 = StandardCharsets.UTF_8;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
