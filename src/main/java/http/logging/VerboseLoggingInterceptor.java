package http.logging;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;



import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import app.analytics.params.keys.StringDecoder;

import kotlin.text.StringsKt;

import okhttp3.internal.http.HttpHeaders;

public final class VerboseLoggingInterceptor implements Interceptor {

    public static final Charset UTF8;

    public VerboseLoggingInterceptor() {
    }

    // The message strings below are built and then discarded; nothing is written out.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        StringDecoder.decode("");
        StringDecoder.decode("");
        Request request = chain.request();
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        Connection connection = chain.connection();
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String urlLine = StringDecoder.decode("") + request.url();
        String methodLine = StringDecoder.decode("") + request.method();
        String protocolLine = StringDecoder.decode("") + protocol;
        String headerText = StringsKt.trim(request.headers().toString()).toString();
        new StringBuilder().append(StringDecoder.decode(""))
                .append(TextUtils.isEmpty(headerText) ? StringDecoder.decode("") : headerText).toString();
        if (hasRequestBody) {
            long contentLength = requestBody.contentLength();
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(contentLength == 0L
                            ? (Object) StringDecoder.decode("")
                            : contentLength == -1L
                            ? (Object) StringDecoder.decode("")
                            : (Object) Long.valueOf(contentLength)).toString();

            if (requestBody.contentType() != null) {
                String contentTypeLine = StringDecoder.decode("") + requestBody.contentType();
            } else {
                StringDecoder.decode("");
            }
        }

        if (!hasRequestBody) {
            StringDecoder.decode("");
        } else if (isEncoded(request.headers())) {
            StringDecoder.decode("");
        } else if ((requestBody != null ? requestBody.contentLength() : 0L) < 1024000L) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            Utf8Utils.Utf8Checker utf8Checker = Utf8Utils.INSTANCE;
            if (utf8Checker.isUtf8(buffer)) {
                String bodyPrefix = StringDecoder.decode("");
                String bodyText = bodyPrefix + buffer.readString(charset);
            } else {
                String omittedLine = StringDecoder.decode("")
                        + requestBody.contentLength()
                        + StringDecoder.decode("");
            }
        }

        long startTime = System.nanoTime();

        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }

        long elapsedTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);
        String elapsedTimeStr = StringDecoder.decode("") + elapsedTime;
        String responseIn = StringDecoder.decode("") + response.request().url();
        String code = StringDecoder.decode("") + response.code();
        String responseMessage = response.message();
        new StringBuilder().append(StringDecoder.decode(""))
                .append(TextUtils.isEmpty(responseMessage) ? StringDecoder.decode("") : responseMessage).toString();
        if (!HttpHeaders.promisesBody(response)) {
            StringDecoder.decode("");
        } else if (isEncoded(response.headers())) {
            StringDecoder.decode("");
        } else {
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(contentLength == 0L
                            ? (Object) StringDecoder.decode("")
                            : contentLength == -1L
                            ? (Object) StringDecoder.decode("")
                            : (Object) Long.valueOf(contentLength)).toString();

            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            Charset charset = UTF8;
            MediaType mediaType = responseBody.contentType();
            if (mediaType != null) {
                charset = mediaType.charset(UTF8);
                String contentTypeLine = StringDecoder.decode("") + mediaType;
            } else {
                StringDecoder.decode("");
            }

            if (!Utf8Utils.INSTANCE.isUtf8(buffer)) {
                String omittedLine = StringDecoder.decode("")
                        + buffer.size()
                        + StringDecoder.decode("");
                return response;
            }

            if (contentLength != 0L) {
                Buffer bufferClone = buffer.clone();
                bufferClone.readString(charset);
            }
        }

        return response;
    }

    public final boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get(StringDecoder.decode(""));
        return contentEncoding != null && !StringsKt.equals(contentEncoding, StringDecoder.decode(""), true);
    }

    static {
        StringDecoder.decode("");
        new Companion();
        UTF8 = StandardCharsets.UTF_8;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
