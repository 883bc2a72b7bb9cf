/*
 * Runs one configured HTTP GET or POST through OkHttp and reports the outcome to a result
 * callback. createConfig installs a builder as the task's config, and execute reads that config.
 * So the builder must be filled in before execute runs. When the device is offline, execute fails
 * at once without a network call. Otherwise it fires onStart, queues the call with a
 * ResponseCallback and records the call by URL path. A client interceptor applies the config's
 * Interceptor2 handlers around the exchange and allows one extra attempt after a socket timeout.
 */
package app.net.http;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.common.net.core.NetworkUtils;
import app.account.core.AccountManager2;
import app.net.http.core.ConfigBuilderBase;
import app.net.http.core.Interceptor2;
import app.net.http.core.RequestConfig;
import app.sdk.account.net.http.ResultCallback;
import app.analytics.params.keys.StringDecoder;

public class RequestTask extends AppContext<RequestBody> {

    static {
        StringDecoder.decode("");
    }

    /**
     * Charset
     */
    public final Charset charset = Charset.forName(StringDecoder.decode(""));

    /**
     * executor
     */
    public OkHttpClient client;

    /**
     * Context instance
     */
    public Context appContext;

    /**
     * retry count
     */
    public AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * request call map
     */
    public static HashMap<String, WeakReference<Call>> callMap;

    /**
     * response ui handler
     */
    public Handler handler;

    /**
     * request config
     */
    public AbstractConverter<RequestBody> config;

    /**
     * public constructor
     *
     * @param context context instance
     */
    public RequestTask(Context context) {
        // Keeps the application context, which outlives any activity passed in.
        this.appContext = context.getApplicationContext();
        this.client = new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .dns(new SystemDnsResolver())
            .addInterceptor(new Interceptor() {

                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();

                    // With no config or no handlers, the request passes through unchanged.
                    if (config != null && config.handlers != null) {
                        try {
                            for (Interceptor2 interceptor : config.handlers) {
                                // Each handler may replace the request; a null return keeps the
                                // current one, so handlers see earlier handlers' changes in list
                                // order.
                                Request temp = (Request) interceptor.prepareRequest(request);
                                if (temp != null) request = temp;
                            }
                            Response response = chain.proceed(request);
                            for (Interceptor2 interceptor : config.handlers) {
                                interceptor.onResponse(response);
                            }
                            // Clearing after a completed exchange makes each added handler run for
                            // only one request.
                            config.handlers.clear();
                            return response;
                        } catch (SocketTimeoutException e) {
                            // Trace: with the count at 0, getAndAdd returns 0, so one retry runs
                            // and the count becomes 1. A second timeout makes the next check
                            // return 1 and leaves the loop. The final proceed's exception then
                            // reaches OkHttp, which calls onFailure.
                            while (retryCount.getAndAdd(1) < 1) {
                                try {
                                    Response response = chain.proceed(request);
                                    for (Interceptor2 interceptor : config.handlers) {
                                        interceptor.onResponse(response);
                                    }
                                    config.handlers.clear();
                                    return response;
                                } catch (SocketTimeoutException e1) {
                                } catch (Exception e3) {
                                    return chain.proceed(request);
                                }
                            }
                            return chain.proceed(request);
                        } catch (Exception e2) {
                            return chain.proceed(request);
                        }

                    }
                    return chain.proceed(request);
                }
            }).build();
    }

    /**
     * default charset of the given task
     */
    public static Charset getCharset(RequestTask requestTask) {
        return requestTask.charset;
    }

    /**
     * instance the callMap instance
     */

    public static void initCallMap() {
        // The lock re-checks, so two threads arriving first together create only one map.
        if (callMap == null) {
            synchronized (RequestTask.class) {
                if (callMap == null) {
                    callMap = new HashMap<>();
                }
            }
        }
    }

    @Override
    public void execute() {
        // Offline path: logs an event, tells handlers the request ended with a null response,
        // reports failure and finish, and returns without building a request.
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            if (AccountManager2.getInstance() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), config.url);
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                AccountManager2.getInstance().logEvent(67244149, bundle);
            }

            if (config.handlers != null) {
                for (Interceptor2 interceptor : config.handlers) {
                    try {
                        interceptor.onResponse(null);
                    } catch (Exception e) {
                    }
                }
                config.handlers.clear();
            }

            ResultCallback resultCallback = config.converter;
            if (resultCallback != null) {
                resultCallback.onFailure(-4114, StringDecoder.decode(""));
                config.converter.onFinish();
            }
            return;
        }
        Request.Builder builder = new Request.Builder().url(config.url);
        // 17 selects POST with the configured body and 34 selects GET. Any other value leaves
        // OkHttp's default, GET.
        switch (config.method) {
            case 17: {
                builder.post(config.body);
                break;
            }
            case 34: {
                builder.get();
                break;
            }
        }

        if (config.converter != null) {
            // Called before enqueue, so onStart always precedes the asynchronous onSuccess or
            // onFailure.
            config.converter.onStart();
        }

        Call call = client.newCall(builder.build());

        call.enqueue(new ResponseCallback(this));
        initCallMap();
        Uri uri = Uri.parse(config.url);
        // URLs without a path are queued but not recorded.
        if (uri.getPath() != null) {
            callMap.put(uri.getPath(), new WeakReference<>(call));
        }
    }

    @Override
    public RequestConfig<RequestBody> createConfig() {
        // Stores the new builder as config, so every later setter changes the very object execute
        // reads.
        return (config = new AccessibilityAppScanner(this));
    }

    /**
     * default RequestBuilder
     */
    public static class AccessibilityAppScanner extends AbstractConverter {

        public AccessibilityAppScanner(ConfigBuilderBase requestTask) {
            super(requestTask);
        }

        @Override
        public ConfigBuilderBase build() {
            // Returns the owner passed to the constructor, so a setter chain ends back at the
            // task.
            return owner;
        }

        public AccessibilityAppScanner setMethod(int method) {
            this.method = method;
            return this;
        }

        public AccessibilityAppScanner setUrl(String url) {
            this.url = url;
            return this;
        }

        public AccessibilityAppScanner setBody(RequestBody body) {
            this.body = body;
            return this;
        }

        public AccessibilityAppScanner setCallback(ResultCallback callback) {
            this.converter = callback;
            return this;
        }

        @Override
        public RequestConfig method(int method) {
            setMethod(method);
            return this;
        }

        @Override
        public RequestConfig body(Object body) {
            // The cast throws ClassCastException for anything that is not an OkHttp RequestBody.
            setBody((RequestBody) body);
            return this;
        }

        @Override
        public RequestConfig url(String url) {
            setUrl(url);
            return this;
        }

        @Override
        public RequestConfig addInterceptor(Interceptor2 interceptor) {
            // A null interceptor is ignored. Duplicates are kept, so an interceptor added twice
            // runs twice.
            if (interceptor == null) {
                return this;
            }
            if (handlers == null) {
                handlers = new ArrayList<>();
            }
            handlers.add(interceptor);
            return this;
        }

        @Override
        public RequestConfig detector(app.net.http.core.AccessibilityAppScanner parser) {
            detector = parser;
            return this;
        }

        @Override
        public RequestConfig callback(ResultCallback callback) {
            setCallback(callback);
            return this;
        }

    }

}
