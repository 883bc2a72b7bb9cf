/*
 * Interceptor contract for signed requests: naming, header injection, URL and signature lookup,
 * configuration from an AppInitializer, an enabled flag, and computeLength, which some bodies must
 * run before sending.
 */
package app.net.request;

import android.content.Context;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import app.net.AppInitializer;

public interface SignedInterceptor extends Interceptor {

    String getName();

    void addHeaders(Context context, Request.Builder builder);

    void addHeaders(Request.Builder builder);

    void prepare();

    void applyConfig(AppInitializer provider);

    HttpUrl getUrl() throws IOException;

    String getSignature();

    String getTag();

    boolean isEnabled();

    void computeLength() throws IOException;

}
