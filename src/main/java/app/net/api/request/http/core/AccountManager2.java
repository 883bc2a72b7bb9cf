/*
 * Builds a per-request Retrofit from the Retrofit and OkHttpClient that NetManager returns.
 * retrofitFor copies the client through newBuilder and places a BodyLoggingInterceptor bound to
 * the request ahead of the copied interceptors. It then adds a network interceptor that sets two
 * headers on each outgoing request and rebuilds Retrofit around the new client. NetManager's own
 * client and Retrofit are left unchanged, since only their builders are modified, and callers
 * reach the method through INSTANCE.
 */
package app.net.api.request.http.core;

import com.weldeza.net.NetManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import app.net.callback.Request2;
import http.logging.BodyLoggingInterceptor;
import app.analytics.params.keys.StringDecoder;

public final class AccountManager2 {
    public static final class Builder {

        public final Retrofit retrofitFor(Request2<?> request) {
            Retrofit result = NetManager.Companion.getInstance().getRetrofit();
            request.getParams().getCallback();
            request.getParams().getRequest();
            OkHttpClient.Builder clientBuilder = null;
            OkHttpClient client = NetManager.Companion.getInstance().getClient();
            // When NetManager has no client, clientBuilder stays null, every later step is
            // skipped, and NetManager's Retrofit is returned without the added interceptors.
            if (client != null) {
                clientBuilder = client.newBuilder();
            }
            if (clientBuilder != null) {
                List<Interceptor> interceptors = clientBuilder.interceptors();
                if (interceptors != null) {
                    // Index 0 puts this interceptor before the application interceptors copied
                    // from the existing client, so it runs first on the way out and last on the
                    // way back.
                    interceptors.add(0, new BodyLoggingInterceptor(request));
                }
            }
            if (clientBuilder != null) {
                // A network interceptor sees the request as it goes to the connection, after all
                // application interceptors have run.
                clientBuilder.addNetworkInterceptor(new Interceptor() {
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // header() replaces any value already set under the same name rather than
                        // adding a second one.
                        builder.header(StringDecoder.decode(""), StringDecoder.decode(""));
                        builder.header(StringDecoder.decode(""), StringDecoder.decode(""));
                        return chain.proceed(builder.build());
                    }
                });
            }
            OkHttpClient newClient = null;
            if (clientBuilder != null) {
                newClient = clientBuilder.build();
            }
            Retrofit.Builder newResult = null;
            if (newClient != null) {
                newResult = result.newBuilder();
                newResult.client(newClient);
            }
            Retrofit built = null;
            if (newResult != null) {
                built = newResult.build();
            }
            return built != null ? built : result;
        }
    }

    public static final Builder INSTANCE = new Builder();
}
