package app.net.api.request.http.core;

import com.weldeza.net.NetManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import u913u93eu941u935u917u93eu930.u91bu94du91bu902_2;

import app.net.callback.Request2;
import http.logging.BodyLoggingInterceptor;
import app.analytics.params.keys.StringDecoder;

public final class AccountManager2 {
    public static final class Builder {

        public final u91bu94du91bu902_2 retrofitFor(Request2<?> request) {
            u91bu94du91bu902_2 result = NetManager.Companion.getInstance().getRetrofit();
            request.getParams().getCallback();
            request.getParams().getRequest();
            OkHttpClient.Builder clientBuilder = null;
            OkHttpClient client = NetManager.Companion.getInstance().getOkHttpClient();
            if (client != null) {
                clientBuilder = client.newBuilder();
            }
            if (clientBuilder != null) {
                List<Interceptor> interceptors = clientBuilder.interceptors();
                if (interceptors != null) {
                    interceptors.add(0, new BodyLoggingInterceptor(request));
                }
            }
            if (clientBuilder != null) {
                clientBuilder.addNetworkInterceptor(new Interceptor() {
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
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
            u91bu94du91bu902_2.u917u917u941u913u935u91au941u91b newResult = null;
            if (newClient != null) {
                newResult = result.गगुओवचुछ();
                newResult.गगुओवचुछ(newClient);
            }
            u91bu94du91bu902_2 built = null;
            if (newResult != null) {
                built = newResult.गगुओवचुछ();
            }
            return built != null ? built : result;
        }
    }

    public static final Builder INSTANCE = new Builder();
}
