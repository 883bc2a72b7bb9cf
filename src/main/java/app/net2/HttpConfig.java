/*
 * Builds an immutable HttpConfig from values kept in the Builder's static fields. Because those
 * fields are static, every Builder instance shares them, and build() copies whatever they hold at
 * that moment. Only baseUrl has a setter in this code, so tag and client are copied exactly as
 * they stand in the static fields. The interceptor list is passed by reference, so each HttpConfig
 * built shares the one list object with the Builder.
 */
package app.net2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import okhttp3.Interceptor;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 初始化参数
 */
public final class HttpConfig {

    public final String baseUrl;
    public final RequestTag tag;
    public final OkHttpClient client;
    public final List<Interceptor> interceptors;

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final RequestTag getTag() {
        return tag;
    }

    public final OkHttpClient getClient() {
        return client;
    }

    public final List<Interceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * getBaseUrl() is read first and throws when no base URL was set, so baseUrl(...) must be
     * called before build().
     */
    public HttpConfig(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, StringDecoder.decode(""));
        this.baseUrl = builder.getBaseUrl();
        this.client = builder.getClient();
        this.interceptors = builder.getInterceptors();
        this.tag = builder.getTag();
    }

    public static final class Builder {

        public static final Builder INSTANCE = new Builder();

        /**
         * Static fields are shared by all Builder instances, so a value set through one Builder is
         * seen by every other.
         */
        public static String baseUrl;
        public static RequestTag tag;
        public static OkHttpClient client;
        /**
         * The same list object ends up in every HttpConfig built, so any later addition shows up
         * in each of them.
         */
        public static List<Interceptor> interceptors = new ArrayList();

        public final String getBaseUrl() {
            String url = baseUrl;
            // An unset base URL raises Kotlin's UninitializedPropertyAccessException instead of
            // returning null.
            if (url == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            return url;
        }

        public final void setBaseUrl(String p) {
            Intrinsics.checkNotNullParameter(p, StringDecoder.decode(""));
            baseUrl = p;
        }

        public final RequestTag getTag() {
            return tag;
        }

        public final OkHttpClient getClient() {
            return client;
        }

        public final List<Interceptor> getInterceptors() {
            return interceptors;
        }

        /**
         * Returns this so the calls can be chained, as in Builder.INSTANCE.baseUrl(url).build().
         */
        public final Builder baseUrl(String baseUrl) {
            Intrinsics.checkNotNullParameter(baseUrl, StringDecoder.decode(""));
            this.setBaseUrl(baseUrl);
            return this;
        }

        public final HttpConfig build() {
            return new HttpConfig(this);
        }
    }
}
