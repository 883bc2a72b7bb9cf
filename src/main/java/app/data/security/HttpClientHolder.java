/*
 * Holds one lazily built OkHttpClient in a static field, plus helpers for running requests,
 * checking connectivity and testing a response header. getClient builds the client on first use
 * from getDispatcher and getTimeout, then returns that same instance on every later call. Because
 * of this, a cached timeout value that changes after the first call no longer affects the client.
 */
package app.data.security;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.analytics.params.keys.StringDecoder;
import app.store.PropertyCache;
import okhttp3.internal.Util;

import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.io.IOException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientHolder {

    public static final String TIMEOUT_KEY = StringDecoder.decode("");
    public static Dispatcher dispatcher;
    public static OkHttpClient httpClient;

    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            // The executor has no core threads and at most 3. Idle threads end after 10 seconds,
            // and a SynchronousQueue hands each task straight to a thread.
            dispatcher = new Dispatcher(
                    new ShadowThreadPoolExecutor(0, 3, 10L,
                            TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                            Util.threadFactory(StringDecoder.decode(""), false), StringDecoder.decode(""), true));
        }
        // Both limits are set on every call, including when the dispatcher already exists, so they
        // are reset to 3 whatever a caller changed in between.
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }

    public static Response execute(OkHttpClient client, Request request) throws IOException {
        //Create a call using request to client. By passing to newCall method,
        // we create new call object (only one call can be made, an reuse throws exception)
        Call call = client.newCall(request);
        Response response = call.execute();
        return response;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(""));
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A null active network info means there is no connection.
        return info != null && info.isAvailable();
    }

    public static boolean hasExpectedHeader(Response response) {
        String headerValue = response.header(StringDecoder.decode(""));
        // A missing header gives false; otherwise the value is compared to a decoded constant,
        // ignoring case.
        return headerValue != null && StringDecoder.decode("").equalsIgnoreCase(headerValue);
    }


    public static int getTimeout() {
        int timeout = PropertyCache.getInt(TIMEOUT_KEY, 15);
        // Cached values below 10 fall back to 15 seconds; e.g. a stored 5 yields 15, while a
        // stored 30 is returned as 30.
        if (timeout < 10) {
            return 15;
        }
        return timeout;
    }


    public static OkHttpClient getClient() {
        if (httpClient == null) {
            // The connect timeout is read once here, when the client is first built; read and
            // write timeouts are fixed at 20 seconds.
            httpClient = new OkHttpClient.Builder()
                    .dispatcher(HttpClientHolder.getDispatcher())
                    .connectTimeout(getTimeout(), TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }
}
