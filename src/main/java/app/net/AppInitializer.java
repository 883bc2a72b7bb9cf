/*
 * Builds signed HTTP requests, sends them through OkHttp clients and turns the replies into
 * ApiResult values, either on the calling thread (execute) or through a callback (enqueue, which
 * hands off to AccountManager2). Two static base clients, one for each outcome of the phaseId
 * check, are built lazily on first use. Each instance then derives its own client from one of
 * them, adding the signed interceptor, a metrics listener factory, and possibly a fallback DNS and
 * caller customizations. Both paths call buildRequest and parseResponse. The canceled flag is
 * checked between steps, and once set it aborts work by throwing ZeusRequestCancelledException.
 */
package app.net;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.zeus.ZeusRequestCancelledException;
import org.zeus.b;

import app.common.net.AppInfo;
import app.common.net.core.NetworkUtils;
import app.sysinfo.UserAgentBuilder;
import app.net.convert.ResponseConverter;
import app.net.request.SignedInterceptor;
import app.analytics.params.keys.StringDecoder;
import net.dralafen.CacheUtil;
import net.dralafen.HostAddressCache;
import app.metrics.MetricsEventListener;
import app.metrics.MetricsEventListenerFactory;
import okhttp3.internal.Util;

/**
 * T is the result type produced by the ResponseConverter. One instance holds one interceptor and
 * one derived client, and can be run many times.
 */
public class AppInitializer<T> {
    /**
     * Built once for the whole process and never rebuilt. Every derived client shares its
     * dispatcher and connection pool through newBuilder.
     */
    public static OkHttpClient primaryClient;
    public static OkHttpClient secondaryClient;
    public EventCallback detectorOptions;
    public AccountManager2 accountManager;
    /**
     * Read by checkCanceled at each step. Once it is true, the next check throws instead of
     * continuing.
     */
    public boolean canceled;
    public final Context context;
    /**
     * Passed into each AccountManager2, where it allows one retry of a failed asynchronous call.
     * execute reads it but never retries.
     */
    public boolean retryEnabled;
    public ResponseConverter<T> converter;
    public SignedInterceptor modelInfo;
    public OkHttpClient client;


    /**
     * Delegates with retries off and no client customizer.
     */
    public AppInitializer(Context context, SignedInterceptor signedInterceptor, ResponseConverter<T> accountInterceptor) {
        this(context, signedInterceptor, accountInterceptor, false, null);
    }

    public AppInitializer(Context context, SignedInterceptor signedInterceptor, ResponseConverter<T> accountInterceptor, boolean mGInterceptor, ClientCustomizer customizer) {
        this(context, signedInterceptor, accountInterceptor, mGInterceptor, customizer, "");
    }

    public AppInitializer(Context context, SignedInterceptor signedInterceptor, ResponseConverter<T> accountInterceptor,
                          boolean mGInterceptor, ClientCustomizer customizer, String phaseId) {
        this.context = context;
        this.retryEnabled = mGInterceptor;
        converter = accountInterceptor;
        modelInfo = signedInterceptor;
        // The converter is attached to the interceptor, and the interceptor is given this
        // instance, before any client is built.
        accountInterceptor.attach(signedInterceptor);
        signedInterceptor.applyConfig(this);
        // The phaseId decides which static base client, primary or secondary, this instance
        // derives from.
        if (StringDecoder.decode("").equals(phaseId)) {
            if (primaryClient == null) {
                // Core 0 with keep-alive 10 s lets idle threads die. A SynchronousQueue hands each
                // task straight to a thread, up to 20 of them.
                int corePoolSize = 0;
                int maxPoolSize = 20;
                long keepAliveTime = 10;
                TimeUnit unit = TimeUnit.SECONDS;
                BlockingQueue<Runnable> queue = new SynchronousQueue<>();
                ThreadFactory threadFactory = Util.threadFactory(StringDecoder.decode(""), false);
                String identifier = StringDecoder.decode("");
                Dispatcher dispatcher = new Dispatcher(new ShadowThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, queue, threadFactory, identifier, true));
                // The dispatcher holds back calls beyond 64 in flight, or 16 per host, until
                // earlier ones finish.
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                // 60 s timeouts and at most one idle pooled connection, kept for 1 s. The hostname
                // verifier defers to the platform default HttpsURLConnection verifier.
                OkHttpClient.Builder builder = new OkHttpClient.Builder().followRedirects(true)
                        .dispatcher(dispatcher).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60,
                                TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS)).hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                }).retryOnConnectionFailure(true);
                try {
                    primaryClient = builder.build();
                } catch (AssertionError error) {
                    // Building can fail on some platforms; fall back to cleartext connections only.
                    List<ConnectionSpec> connectionSpecList = Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT));
                    // With only CLEARTEXT allowed, the fallback client can serve only http URLs.
                    builder.connectionSpecs(connectionSpecList);
                    primaryClient = builder.build();
                }
            }
            // Derived from primaryClient, so it is rebuilt on every construction while the base
            // client stays shared.
            client = buildPrimaryClient(signedInterceptor, customizer);
            // If the app was updated within the last 20,000 ms, the constructor returns before the
            // session-cache step. For example, an update 5,000 ms ago returns here; one 30,000 ms
            // ago does not. The same window keeps buildPrimaryClient from installing the fallback
            // DNS.
            if ((System.currentTimeMillis() - AppInfo.getLastUpdateTime()) <= 20 * 1000) {
                return;
            }
        } else {
            // Same setup as the primary branch, stored in a separate static field, so the two
            // groups of clients share no dispatcher or pool.
            if (secondaryClient == null) {
                int corePoolSize = 0;
                int maxPoolSize = 20;
                long keepAliveTime = 10;
                TimeUnit unit = TimeUnit.SECONDS;
                BlockingQueue<Runnable> queue = new SynchronousQueue<>();
                ThreadFactory threadFactory = Util.threadFactory(StringDecoder.decode(""), false);
                String identifier = StringDecoder.decode("");
                Dispatcher dispatcher = new Dispatcher(new ShadowThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, queue, threadFactory, identifier, true));
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                OkHttpClient.Builder builder = new OkHttpClient.Builder().followRedirects(true)
                        .dispatcher(dispatcher).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60,
                                TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS)).hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                }).retryOnConnectionFailure(true);
                try {
                    secondaryClient = builder.build();
                } catch (AssertionError error) {
                    // Building can fail on some platforms; fall back to cleartext connections only.
                    List<ConnectionSpec> connectionSpecList = Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT));
                    builder.connectionSpecs(connectionSpecList);
                    secondaryClient = builder.build();
                }
            }
            client = buildSecondaryClient(signedInterceptor, customizer);
            if ((System.currentTimeMillis() - AppInfo.getLastUpdateTime()) <= 20 * 1000) {
                return;
            }
        }
        // Reached only outside the 20 s window, and then on every construction, applied to the
        // derived client's SSL socket factory.
        CacheUtil.fixSessionCache(client.sslSocketFactory());
    }

    /**
     * Requires secondaryClient to be built already; the constructor guarantees this. newBuilder
     * shares its dispatcher and pool, so the thread and request limits are counted across all
     * derived clients.
     */
    public static OkHttpClient buildSecondaryClient(SignedInterceptor signedInterceptor, ClientCustomizer customizer) {
        MetricsEventListenerFactory factory = new MetricsEventListenerFactory(true);
        OkHttpClient.Builder builder = secondaryClient.newBuilder().addInterceptor(signedInterceptor).eventListenerFactory(factory);
        // The fallback DNS is used only once more than 20 s have passed since the last app update.
        if ((System.currentTimeMillis() - AppInfo.getLastUpdateTime()) > 20 * 1000) {
            AccessibilityAppScanner signalCache = new AccessibilityAppScanner();
            builder.dns(signalCache);
        }
        // The customizer runs last, so it can override the interceptor chain, listener factory or
        // DNS set above.
        if (customizer != null) {
            customizer.customize(builder);
        }
        return builder.build();
    }

    /**
     * Static wrapper used by AccountManager2 to reach this instance's buildRequest.
     */
    public static Request createRequest(AppInitializer appInitializer, SignedInterceptor signedInterceptor) throws IOException {
        return appInitializer.buildRequest(signedInterceptor);
    }

    /**
     * Registers the listener with MetricsEventListener itself, not with any one instance, so it
     * hears events from clients built with MetricsEventListenerFactory.
     */
    public static void setStatsListener(Callback2 listener) {
        MetricsEventListener.addListener(listener);
    }

    public static void ensureNotCanceled(AppInitializer appInitializer) {
        appInitializer.checkCanceled();
    }

    public static void dispatchResponse(AppInitializer appInitializer, Response response) {
        appInitializer.handleResponse(response);
    }

    /**
     * Any status from 400 upward counts as an error: 404 gives true, 399 gives false. 3xx replies
     * reach here only if redirects are not followed.
     */
    public static boolean isErrorCode(int statusCode) {
        return statusCode >= 400;
    }

    public static OkHttpClient buildPrimaryClient(SignedInterceptor signedInterceptor, ClientCustomizer customizer) {
        MetricsEventListenerFactory factory = new MetricsEventListenerFactory(true);
        OkHttpClient.Builder builder = primaryClient.newBuilder().addInterceptor(signedInterceptor).eventListenerFactory(factory);
        if ((System.currentTimeMillis() - AppInfo.getLastUpdateTime()) > 20 * 1000) {
            AccessibilityAppScanner signalCache = new AccessibilityAppScanner();
            builder.dns(signalCache);
        }
        if (customizer != null) {
            customizer.customize(builder);
        }
        return builder.build();
    }

    public static SignedInterceptor getSignedInterceptor(AppInitializer appInitializer) {
        return appInitializer.modelInfo;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The user agent is rebuilt from the context on each call. When the interceptor has a tag, it
     * is appended after a decoded separator. FORCE_NETWORK makes the request bypass any HTTP
     * cache.
     */
    public final Request buildRequest(SignedInterceptor signedInterceptor) throws IOException {
        HttpUrl url = signedInterceptor.getUrl();
        String userAgent = UserAgentBuilder.buildUserAgent(getContext());
        String token = signedInterceptor.getTag();
        if (token != null) {
            userAgent = userAgent + StringDecoder.decode("") + token;
        }
        Request.Builder builder = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).removeHeader(StringDecoder.decode("")).addHeader(StringDecoder.decode(""), userAgent);
        // The interceptor hooks run in a fixed order: headers from the builder, then prepare, then
        // headers that need the context.
        signedInterceptor.addHeaders(builder);
        signedInterceptor.prepare();
        signedInterceptor.addHeaders(context, builder);
        signedInterceptor.isEnabled();
        return builder.build();
    }

    /**
     * Turns one response into an ApiResult and tells the listener, if given. Any cancel check here
     * may throw ZeusRequestCancelledException out of this method.
     */
    public ApiResult<T> parseResponse(TaskListener<T> listener, Response response) {
        checkCanceled();
        ResponseBody body = response.body();
        long contentLength = body != null ? body.contentLength() : 0;
        checkCanceled();
        int httpCode = response.code();
        ApiResult<T> result;
        // Error statuses close the body unread and give ApiResult(-2, status). The failure carries
        // a decoded prefix followed by the status, e.g. 500.
        if (isErrorCode(httpCode)) {
            response.close();
            result = new ApiResult<>(-2, httpCode);
            if (listener != null) {
                listener.onFailure(new b(StringDecoder.decode("") + httpCode));
            }
        } else {
            checkCanceled();
            // The converter gets the still-open response and is left to read and close it.
            result = converter.convert(response);
            if (result != null) {
                // The converter's result is stamped with the HTTP status. The listener still gets
                // onSuccess when the result is null.
                result.httpStatus = httpCode;
            }
            if (listener != null) {
                listener.onSuccess(result);
            }
        }
        return result;
    }

    /**
     * sneakyThrow lets the checked cancellation exception escape without a throws clause. execute
     * turns it into a -1 result, and onResponse sends it to onFailure.
     */
    public final void checkCanceled() {
        if (canceled) {
            throw sneakyThrow(new ZeusRequestCancelledException());
        }
    }

    public final void handleResponse(Response response) {
    }

    /**
     * Makes a new AccountManager2 on each call and keeps only the latest in the field. It captures
     * the client and retry flag as they are at this moment.
     */
    public void enqueue(TaskListener<T> listener) {
        accountManager = new AccountManager2(context, modelInfo, detectorOptions, client, listener, retryEnabled);
        accountManager.start();
    }

    public EventCallback getDetectorOptions() {
        return detectorOptions;
    }

    /**
     * Must not run on the main thread, since the call blocks.
     */
    @WorkerThread
    public ApiResult<T> execute() {
        boolean retry = retryEnabled;
        Response response = null;
        ApiResult<T> result;
        try {
            checkCanceled();
            modelInfo.computeLength();
            Request request = buildRequest(modelInfo);
            checkCanceled();
            response = client.newCall(request).execute();
            if (response != null) {
                int httpCode = response.code();
                // Error statuses return ApiResult(-2, status) here, before parseResponse, so
                // parseResponse only ever sees success codes on this path.
                if (isErrorCode(httpCode)) {
                    response.close();
                    return new ApiResult<>(-2, httpCode);
                }
            }
            checkCanceled();
            result = parseResponse(null, response);
        } catch (Exception e) {
            // Any failure, including cancellation, becomes ApiResult(-1, status, e). The status is
            // 0 when no response arrived, e.g. on a connection timeout.
            result = new ApiResult<>(-1, response != null ? response.code() : 0, e);
        }
        if (result != null && result.code == -1) {
            boolean retryOnError = retryEnabled;
        }
        return result;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast is erased, so the original throwable travels unchanged. The RuntimeException
        // return type only lets call sites write throw sneakyThrow(...), so the compiler sees that
        // path end.
        throw (E) throwable;
    }

    /**
     * An inner class, so it uses the canceled flag, request building and parsing of the
     * AppInitializer that made it. It is both the driver and the OkHttp callback of one
     * asynchronous request.
     */
    public class AccountManager2
            implements Callback {
        /**
         * Counts retries already made. The check in onFailure allows at most one.
         */
        public int retryCount;
        public Call call;
        public TaskListener<T> listener;
        public OkHttpClient client;
        public boolean retryEnabled;
        public Context context;
        public SignedInterceptor modelInfo;
        public EventCallback detectorOptions;

        public AccountManager2(Context context, SignedInterceptor signedInterceptor, EventCallback optionsProvider,
                               OkHttpClient okHttpClient, TaskListener<T> taskListener, boolean mGInterceptor) {
            listener = taskListener;
            client = okHttpClient;
            retryEnabled = mGInterceptor;
            this.context = context;
            modelInfo = signedInterceptor;
            detectorOptions = optionsProvider;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A retry needs retries enabled, no retry made yet, network available, and a failure
            // that is not a cancellation. For example, the first timeout while online sets
            // retryCount to 1 and calls start again; a second failure goes to the listener.
            if (retryEnabled && retryCount < 1 && NetworkUtils.isNetworkAvailable(context) && !(e instanceof ZeusRequestCancelledException)) {
                retryCount++;
                EventCallback options = detectorOptions;
                if (options != null) {
                    // The options get a chance to prepare before the repeated attempt.
                    options.prepare();
                }
                // start builds a fresh request and Call, since an OkHttp Call cannot be executed
                // twice.
                start();
            } else {
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            handleResponse(response);
            try {
                // Runs on an OkHttp dispatcher thread. parseResponse calls the listener's
                // onSuccess or onFailure directly.
                parseResponse(listener, response);
            } catch (Exception cex) {
                // Other exceptions are rethrown to OkHttp. A cancellation goes to onFailure, whose
                // instanceof check skips the retry and reports it to the listener.
                if (!(cex instanceof ZeusRequestCancelledException)) {
                    throw cex;
                }
                onFailure(call, (ZeusRequestCancelledException) cex);
            }
        }

        public void start() {
            try {
                // Cancel checks come before and after request building, so a request cancelled
                // meanwhile is not enqueued.
                checkCanceled();
                getSignedInterceptor(AppInitializer.this).computeLength();
                Request request = createRequest(AppInitializer.this, modelInfo);
                RequestBody requestBody = request.body();
                long length = requestBody != null ? requestBody.contentLength() : 0;
                checkCanceled();
                call = client.newCall(request);
                // Non-blocking: the reply comes back through onResponse or onFailure on a
                // dispatcher thread.
                call.enqueue(this);
            } catch (Exception e) {
                // Any build or cancel error is wrapped in an IOException and sent to onFailure
                // with no Call, sharing the retry and reporting path of network errors.
                onFailure(null, new IOException(e));
            }
        }
    }

    // Resolves through the system DNS and falls back to cached addresses when the lookup fails.
    public static class AccessibilityAppScanner
            implements Dns {
        /**
         * Both host arguments of the cache are the requested name. Dns.lookup declares
         * UnknownHostException, which this override does not, so it is rethrown through
         * sneakyThrow.
         */
        @Override
        public List<InetAddress> lookup(String name) {
            String host = name;
            String originHost = name;
            try {
                List<InetAddress> inetAddressList = SYSTEM.lookup(originHost);
                // A successful system lookup goes through HostAddressCache, which decides which
                // list to return.
                return HostAddressCache.getAddresses(host, originHost, inetAddressList);
            } catch (UnknownHostException e) {
                List<InetAddress> inetAddressList = HostAddressCache.loadAddresses(host);
                // A null or empty cached list counts as a miss, and the original lookup error is
                // rethrown.
                if (inetAddressList != null && !inetAddressList.isEmpty()) {
                    return inetAddressList;
                }
                throw sneakyThrow(e);
            }
        }
    }
}
