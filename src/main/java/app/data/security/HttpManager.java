/*
 * Sends HTTP requests through a shared OkHttp client and turns each outcome into a RequestResult
 * holding a status, an HTTP or error code, and the decoded body bytes. A RequestTask builds the
 * request, chooses GET or POST and a body encoding from its type, and executes it. Transport
 * exceptions become negative codes through setErrorCode, and a 2xx body is decoded by the reader
 * that matches the type. send runs a task on the caller's thread, while call also turns thrown
 * exceptions into status -3 and hands the result to any callback registered under the task's url.
 */
package app.data.security;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.StreamResetException;

import app.analytics.params.keys.StringDecoder;
import app.common.net.AppInfo;
import app.net.AccountManager2;
import lib.sdk.io.utils.IoUtils;

public class HttpManager {
    public static HttpManager instance;
    public static final MediaType mediaType;
    /**
     * Fixed pool of eight threads, suited to running RequestTask.call away from the caller's
     * thread.
     */
    public final ExecutorService executor = ShadowExecutors.newOptimizedFixedThreadPool(8, StringDecoder.decode(""));
    /**
     * Keyed by exact request url; call looks up the entry for its own url after each request, so
     * one callback serves every task sent to that url.
     */
    public final HashMap<String, Callback2> callbacks = new HashMap<>();
    public Context context;

    static {
        StringDecoder.decode("");
        mediaType = MediaType.parse(StringDecoder.decode(""));
    }

    // Callback Interface
    public interface Callback2 {
        void onResult(RequestResult result);
    }

    // RequestResult class
    // status: 0 success, -2 no response, -3 failure, -5 non-2xx response, -6 empty body
    public static class RequestResult {
        /**
         * Both start at -1, so a -1 left after a request means no branch set it, for example an
         * exception type that setErrorCode does not match.
         */
        public int status = -1;
        public int code = -1;
        public byte[] data;
    }

    // Singleton pattern
    public static HttpManager getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the first test from each creating one.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                    instance.context = AppInfo.getContext();
                }
            }
        }
        return instance;
    }

    // Synchronous request
    public RequestResult send(String url, byte[] data, int type, ArrayMap<String, String> headers) {
        // Calls doRequest directly on the calling thread, so exceptions propagate to the caller
        // and no registered callback is notified.
        RequestTask task = new RequestTask(url, data, type, headers);
        return task.doRequest();
    }

    // Inner task class
    public class RequestTask implements Callable<RequestResult> {
        public String url;
        public byte[] body;
        public int type;
        public ArrayMap<String, String> headers;

        public RequestTask(String url, byte[] body, int type, ArrayMap<String, String> headers) {
            super();
            this.url = url;
            this.body = body;
            this.type = type;
            // Copies the caller's map so later changes to it do not alter what this task sends; a
            // null map leaves headers null and only account headers go out.
            if (headers != null) {
                this.headers = new ArrayMap<>(headers);
            }
        }

        @Override
        public RequestResult call() {
            RequestResult result;
            try {
                result = doRequest();
            } catch (Exception e) {
                result = new RequestResult();
                result.status = -3;
            }

            Callback2 callback = null;
            if (!TextUtils.isEmpty(this.url)) {
                callback = callbacks.get(url);
            }
            if (callback != null) {
                callback.onResult(result);
            }

            return result;
        }

        public final RequestResult doRequest() {
            RequestResult result = new RequestResult();
            OkHttpClient client = HttpClientHolder.getClient();

            Request.Builder builder = new Request.Builder();
            // Account headers are added first; the loop below uses addHeader, which appends, so a
            // caller header with the same name is sent alongside rather than replacing it.
            AccountManager2.addHeaders(context, builder);

            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    String key = headers.keyAt(i);
                    String value = headers.valueAt(i);
                    builder.addHeader(key, value);
                }
            }

            // Types 4 and 5 become GET with no body; every other type posts the body encoded by
            // pack.
            if (getFlag() == 1) {
                builder.url(url);
            } else {
                byte[] packed = pack(body);
                RequestBody requestBody = RequestBody.create(mediaType, packed);
                builder.url(url).post(requestBody);
            }

            Request request = builder.build();
            Response response = null;

            try {
                response = HttpClientHolder.execute(client, request);
            } catch (Exception e) {
                e.toString();
                // Only the code is set here; response stays null, so the check below returns
                // status -2. An UnknownHostException, for example, ends as code -11, status -2.
                setErrorCode(result, e);
            }

            if (response == null) {
                result.status = -2;
                return result;
            }

            onResponse(response);

            FilterInputStream stream = null;
            int code = response.code();

            // A code of -1 is stored as -2 rather than passed through.
            if (code == -1) {
                result.code = -2;
            } else {
                result.code = code;
            }

            if (code >= 200 && code < 300) {
                result.status = 0;
            } else {
                // Any code outside 200 to 299 closes the response at once, skips the body and
                // leaves data null.
                result.status = -5;
                response.close();
            }

            if (result.status == 0) {
                try {
                    ResponseBody responseBody = response.body();
                    CountingInputStream countingStream = new CountingInputStream(responseBody.byteStream());

                    // When hasExpectedHeader accepts the response, the counted stream is gunzipped
                    // here before readBytes applies its own type-specific decoding.
                    if (HttpClientHolder.hasExpectedHeader(response)) {
                        stream = new GZIPInputStream(countingStream);
                    } else {
                        stream = countingStream;
                    }

                    byte[] data = readBytes(stream);
                    result.data = data;

                    if (data != null && data.length > 0) {
                        result.status = 0;
                    } else {
                        // A 2xx whose decoded body is null or empty is reported as -6 while the
                        // HTTP code is kept.
                        result.status = -6;
                    }

                    response.close();
                } catch (Exception e) {
                    result.status = -3;
                } finally {
                    // Closes the outermost stream whether reading succeeded or threw; a read
                    // failure sets -3 but keeps the HTTP code.
                    IoUtils.closeQuietly(stream);
                }
            }

            return result;
        }

        public final byte[] pack(byte[] data) {
            if (data == null) {
                return null;
            }

            AbstractConverter packer = new AbstractConverter(data);

            // Encoding pairs with readBytes: type 1 is deflated then length-prefixed and its reply
            // inflated, type 2 is encoded and its reply gunzipped, other types are sent as given
            // and read raw.
            switch (type) {
                case 1:
                    packer.deflate();
                    packer.prefixLength();
                    break;
                case 2:
                    packer.encode(5, 94);
                    break;
                default:
                    break;
            }

            return packer.getData();
        }

        public final byte[] readBytes(InputStream stream) {
            if (stream == null) {
                return null;
            }

            byte[] data;

            switch (type) {
                case 1:
                    data = StreamUtil.inflate(stream);
                    break;
                case 2:
                    data = StreamUtil.gunzip(stream);
                    break;
                default:
                    data = StreamUtil.readAll(stream);
                    break;
            }

            return data;
        }

        // Types 4 and 5 are sent as plain GET requests without a body
        public final int getFlag() {
            if (type == 4 || type == 5) {
                return 1;
            }
            return 0;
        }

        /**
         * Does nothing; it runs once per received response, before the status code is read.
         */
        public final void onResponse(Response response) {
        }
    }

    /**
     * The checks stop at the first match, and an unmatched exception leaves the code at -1. A
     * ConnectException, being a SocketException, maps to -14.
     */
    public final void setErrorCode(RequestResult result, Exception e) {
        if (e instanceof SocketTimeoutException) {
            result.code = -10;
        } else if (e instanceof UnknownHostException) {
            result.code = -11;
        } else if (e instanceof UnknownServiceException) {
            result.code = -12;
        } else if (e instanceof ProtocolException) {
            result.code = -13;
        } else if (e instanceof SocketException) {
            result.code = -14;
        } else if (e instanceof SSLException) {
            result.code = -15;
        } else if (e instanceof RouteException) {
            result.code = -16;
        } else if (e instanceof StreamResetException) {
            result.code = -17;
        }
    }
}
