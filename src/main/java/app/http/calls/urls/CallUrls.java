package app.http.calls.urls;

import okhttp3.Call;

/**
 * The address a call requests.
 */
public final class CallUrls {
    public static String urlFor(Call call) {
        return call.request().url().toString();
    }
}
