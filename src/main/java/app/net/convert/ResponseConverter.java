package app.net.convert;

import okhttp3.Response;

import app.net.ApiResult;
import app.net.request.SignedInterceptor;

/**
 * Turns the server's answer to a request into the app's result.
 */
public abstract class ResponseConverter<T> {
    public SignedInterceptor request;

    public void attach(SignedInterceptor request) {
        this.request = request;
    }

    public abstract ApiResult<T> convert(Response response);
}
