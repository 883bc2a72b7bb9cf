/*
 * Base for OkHttp interceptors that resolve their target URL lazily, optionally attach device
 * headers, and pass the request on down the chain. getUrl caches the string from buildUrl in
 * rawUrl and parses it; addHeaders sets enabled, prepare clears it, and isEnabled reports it.
 * getHolder resolves the RequestConfig once, through createHolder.
 */
package app.net.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.analytics.params.keys.StringDecoder;
import app.net.AccountManager2;
import app.net.AppInitializer;
import app.net.RequestConfig;

public abstract class BaseInterceptor implements SignedInterceptor {
    public RequestConfig holder;
    public boolean enabled;
    public String rawUrl;

    public AppInitializer initializer;

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) {
        // Any exception, including a runtime one, is wrapped in an IOException and thrown
        // unchecked, so callers of the chain see only IOExceptions.
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            throw rethrow(new IOException(e));
        }
    }

    public abstract String buildUrl();

    @Override
    public final void prepare() {
        enabled = false;
    }

    @Override
    @NonNull
    public final HttpUrl getUrl() throws IOException {
        // A cached non-empty rawUrl is reused; buildUrl runs again only while the value stays null
        // or empty.
        if (TextUtils.isEmpty(rawUrl)) {
            rawUrl = buildUrl();
        }
        // An empty result after building is an IllegalStateException, while a string that HttpUrl
        // cannot parse is an IOException that carries the raw text.
        if (TextUtils.isEmpty(rawUrl)) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            HttpUrl httpUrl = HttpUrl.parse(rawUrl);
            if (httpUrl == null) {
                throw new IOException(""
                        + StringDecoder.decode("") + rawUrl);
            }
            return httpUrl;
        }
    }

    @Override
    public void addHeaders(Context service, Request.Builder builder) {
        enabled = true;
        // Bit 0 of getFlags opts in to device headers; the default 0 never does, while flags 3
        // gives 3 & 1 = 1 and adds them.
        if ((getFlags() & 1) == 1) {
            AccountManager2.addHeaders(service, builder);
        }
        applyLegacy(builder);
    }

    public long getFlags() {
        return 0;
    }

    @Deprecated
    public void applyLegacy(Request.Builder builder) {
    }

    @Override
    public void applyConfig(AppInitializer initializer) {
        this.initializer = initializer;
    }

    public RequestConfig createHolder() {
        return RequestConfig.DEFAULT;
    }

    // Falls back to the shared default when no config is created.
    public final RequestConfig getHolder() {
        // createHolder is consulted only while holder is still null, and its result is kept for
        // later calls.
        if (holder == null && (holder = createHolder()) == null) {
            holder = RequestConfig.DEFAULT;
        }
        return holder;
    }

    public AppInitializer getInitializer() {
        return initializer;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
